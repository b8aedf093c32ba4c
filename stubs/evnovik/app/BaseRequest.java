// Stand-in for the SmartFox client's BaseRequest: an action id, the controller it goes to (0 system,
// 1 extension) and its parameters; SmartFox.send validates, executes and writes it.
package evnovik.app;

public class BaseRequest {
    public final int id;
    public int controller;
    public final Params data = new Params();

    public BaseRequest(int id) {
        this.id = id;
    }

    public void validate(ClientContext client) throws RequestValidationException {
    }

    public void execute(ClientContext client) {
    }
}
