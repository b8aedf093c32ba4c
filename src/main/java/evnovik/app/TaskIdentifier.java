/*
 * TaskBase subclass whose id is the constant 630.
 */
package evnovik.app;

public class TaskIdentifier extends TaskBase {
    @Override
    public int getId() {
        return 630;
    }

}
