/*
 * A first-in, first-out queue of QueueNode objects, linked through each node's ads field: enqueue
 * appends at head, dequeue takes from tail, and awaitDequeue waits on the same monitor that
 * enqueue's notifyAll wakes.
 */
package queue;

final class NodeQueue {
    private QueueNode head;
    private QueueNode tail;

    final synchronized void enqueue(QueueNode paramRequest) {
        if (paramRequest == null) {
            throw new NullPointerException("null cannot be enqueued");
        }

        // head is the newest node, so linking it to the new node keeps the chain running from tail
        // (oldest) to head (newest).
        if (head != null) {
            head.ads = paramRequest;
            head = paramRequest;
        } else if (tail != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            tail = paramRequest;
            head = paramRequest;
        }

        this.notifyAll();
    }

    final synchronized QueueNode dequeue() {
        QueueNode temp = tail;

        if (tail != null) {
            // Taking the last node leaves both ends null, so the next enqueue starts a new chain.
            tail = tail.ads;
            if (tail == null) {
                head = null;
            }
        }

        return temp;

    }

    // Waits at most once (up to one second) for a node, then returns whatever is queued, possibly null.
    final synchronized QueueNode awaitDequeue()
            throws InterruptedException {
        if (tail == null) {
            wait(1000L);
        }

        return dequeue();
    }
}
