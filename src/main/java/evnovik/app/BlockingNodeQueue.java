/*
 * A synchronized FIFO of QueueNode values chained through each node's next field, with head and
 * tail kept as public fields. enqueue appends at the tail and wakes every waiting thread. dequeue
 * unlinks the head and returns null when the queue is empty. poll waits once, up to timeout
 * milliseconds, on an empty queue and then dequeues.
 */
package evnovik.app;

public final class BlockingNodeQueue {
    public QueueNode head;
    public QueueNode tail;

    public synchronized void enqueue(QueueNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else {
            if (this.tail != null) {
                this.tail.next = node;
                this.tail = node;
            } else {
                if (this.head != null) {
                    // enqueue and dequeue always set or clear head and tail together, so a head
                    // without a tail means the public fields were changed elsewhere.
                    throw new IllegalStateException("Head present, but no tail");
                }

                this.tail = node;
                this.head = node;
            }

            this.notifyAll();
        }
    }

    public synchronized QueueNode dequeue() {
        QueueNode node = this.head;
        if (this.head != null) {
            this.head = this.head.next;
            if (this.head == null) {
                this.tail = null;
            }
        }

        return node;
    }

    public synchronized QueueNode poll(int timeout) throws InterruptedException {
        if (this.head == null) {
            // wait(0) waits with no limit. A single wait, ended by notify, timeout or a spurious
            // wake-up, falls through to dequeue, which can still return null if the queue is empty
            // or another thread took the node first.
            this.wait((long)timeout);
        }

        return this.dequeue();
    }
}
