/*
 * Contract for a decoder that turns size bytes from a ByteBuffer into float samples at
 * outputOffset of output, with an int result, and that may fail with AudioException.
 */
package evnovik.app;

import java.nio.ByteBuffer;

public interface AudioDecoder {

	int decode(ByteBuffer input, int size, float[] output, int outputOffset) throws AudioException;
	
	void destroy();

}
