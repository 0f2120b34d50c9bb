package queue;

/**
 * A node of NodeQueue. ads links to the next newer node (null for the newest); NodeQueue sets it
 * when a node is enqueued behind this one.
 */
class QueueNode {
    QueueNode ads;
}
