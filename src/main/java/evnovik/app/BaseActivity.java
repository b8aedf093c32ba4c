package evnovik.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: it reaches the container, and between start and stop the screen itself and the
 * subclass's listeners hear the bus.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AppServices services;
    public AppServices appServices;
    public AppServices client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The container is fetched before super.onCreate, so anything that runs inside
        // super.onCreate finds services set.
        services = AppHelper.getServices(this);
        appServices = services;
        // A client assigned earlier, such as by a subclass before calling super.onCreate, is kept.
        if (client == null) client = services;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen without subscriber methods is not taken by the bus; the dispatcher lets that pass.
        services.getDispatcher().deliverResult(this);
        onStartListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onStop() {
        // The subclass's listeners stop before the screen leaves the bus, the reverse of the order
        // in onStart.
        onStopListening();
        services.getDispatcher().deliverError(this);
        super.onStop();
    }

    public void onStartListening() {
    }

    public void onStopListening() {
    }

    public void refreshOnResume() {
    }
}
