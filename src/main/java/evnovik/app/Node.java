/*
 * A linked node with label, value and next; the constructor sets nothing.
 */
package evnovik.app;

public class Node {
    public String label;
    public Object value;
    public Node next;

    public Node(NodeChain chain) {
    }
}
