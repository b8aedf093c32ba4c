package evnovik.app;

import android.content.Context;

public class TaskFactory extends ServiceFactory {

    public TaskFactory(Context context) {
        super(new TaskCodec(), context);
    }

    @Override
    public BoardController2<DataWriter> createTask(TaskInfo info, Endpoint endpoint, ServiceClient client) {
        return new TaskController(info, endpoint, client);
    }
}
