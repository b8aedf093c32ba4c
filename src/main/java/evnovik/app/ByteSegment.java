/*
 * Holds a window of an 8192-byte array, readable from pos up to limit, and links into a circular
 * doubly linked list through next and prev. split, compact and writeTo move bytes between
 * neighbouring segments, and ByteSegmentPool supplies and takes back segments. shared marks an
 * array that another segment also references, and only segments with owner set may receive writes.
 */
package evnovik.app;

public final class ByteSegment
{
	public final byte[] data;
	public int pos;
	public int limit;
	public boolean shared;
	public boolean owner;
	public ByteSegment next;
	public ByteSegment prev;

	public ByteSegment()
	{
		this.data = new byte[ 8192 ];
		this.owner = true;
		this.shared = false;
	}

	public ByteSegment( byte[] data, int pos, int limit, boolean shared, boolean owner )
	{
		this.data = data;
		this.pos = pos;
		this.limit = limit;
		this.shared = shared;
		this.owner = owner;
	}

	public void compact()
	{
		if ( this.prev == this ) {
			throw new IllegalStateException();
		} else if ( this.prev.owner ) {
			int byteCount = this.limit - this.pos;
			// Free room in prev is the tail after its limit, plus its consumed head only when it
			// is not shared, because shifting a shared array would disturb the other view; e.g.
			// pos 100 and limit 8000 give 8192-8000+100 = 292.
			int availableByteCount = 8192 - this.prev.limit + (this.prev.shared ? 0 : this.prev.pos);
			if ( byteCount <= availableByteCount ) {
				this.writeTo( this.prev, byteCount );
				this.pop();
				ByteSegmentPool.recycle( this );
			}
		}
	}

	public ByteSegment pop()
	{
		// Returns null when this was the list's only segment, whose next points back to itself.
		ByteSegment result = this.next != this ? this.next : null;
		this.prev.next = this.next;
		this.next.prev = this.prev;
		this.next = null;
		this.prev = null;
		return result;
	}

	public ByteSegment push( ByteSegment segment )
	{
		segment.prev = this;
		segment.next = this.next;
		this.next.prev = segment;
		this.next = segment;
		return segment;
	}

	public ByteSegment split( int byteCount )
	{
		if ( byteCount > 0 && byteCount <= this.limit - this.pos ) {
			ByteSegment prefix;
			// Prefixes of 1024 bytes or more share the array instead of copying; smaller ones are
			// copied into a pooled segment starting at offset 0.
			if ( byteCount >= 1024 ) {
				prefix = this.share();
			} else {
				prefix = ByteSegmentPool.take();
				System.arraycopy( this.data, this.pos, prefix.data, 0, byteCount );
			}

			prefix.limit = prefix.pos + byteCount;
			this.pos += byteCount;
			this.prev.push( prefix );
			return prefix;
		} else {
			throw new IllegalArgumentException();
		}
	}

	public ByteSegment share()
	{
		this.shared = true;
		return new ByteSegment( this.data, this.pos, this.limit, true, false );
	}

	public void writeTo( ByteSegment sink, int byteCount )
	{
		if ( !sink.owner ) {
			throw new IllegalArgumentException();
		} else {
			if ( sink.limit + byteCount > 8192 ) {
				if ( sink.shared ) {
					throw new IllegalArgumentException();
				}

				int size = sink.limit + byteCount - sink.pos;
				if ( size > 8192 ) {
					throw new IllegalArgumentException();
				}

				byte[] sinkData = sink.data;
				System.arraycopy( sinkData, sink.pos, sinkData, 0, sink.limit - sink.pos );
				sink.limit -= sink.pos;
				sink.pos = 0;
			}

			System.arraycopy( this.data, this.pos, sink.data, sink.limit, byteCount );
			sink.limit += byteCount;
			this.pos += byteCount;
		}
	}
}
