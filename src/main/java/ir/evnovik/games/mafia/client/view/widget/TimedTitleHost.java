/*
 * Contract for a host that shows a title and a seconds timer, and hands out views kept by id or
 * created from a context factory.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;

public interface TimedTitleHost {
    void setTitle(String title);

    void setTime(int seconds);

    <T> T getOrCreate(int id, ContextFactory<T> factory);

    interface ContextFactory<T> {
        T create(Context context);
    }
}
