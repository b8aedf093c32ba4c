package evnovik.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The games to pick from when setting up a room, each shown by its title.
 */
public class GameSpinnerAdapter extends ArrayAdapter<CommandSpec> {
    /**
     * The closed spinner and its drop-down list use the platform's stock item layouts.
     */
    public GameSpinnerAdapter(Context context, List<CommandSpec> games) {
        super(context, android.R.layout.simple_spinner_item, games);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return title(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return title(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Replaces the adapter's default text with the game's themed title. This assumes both stock
     * layouts have a TextView as their root view.
     */
    final View title(View view, int position) {
        ((TextView) view).setText(AppHelper.getGameTheme(getContext(), getItem(position)).getTitle());
        return view;
    }
}
