/*
 * Shows one page of a weekly ranking list. setItems stores the entries, and refreshAdapter
 * rebuilds the adapter from them with 1-based ranks. Tapping a row opens an add-buddy dialog.
 * onCreateView must run before refreshAdapter, which needs both the adapter and a non-null item
 * list, and it runs on every onVisible.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WeekRankingFragment extends BasePageFragment implements AdapterBase.ItemClickListener<RankItem> {

    public int position;
    public List<RankingEntry> items;
    public ItemAdapter<RankItem> adapter;
    public CommandSpec session;

    /**
     * Stores the session and the page position on a new instance.
     */
    public static WeekRankingFragment newInstance(CommandSpec fragmentEntry2, int i) {
        WeekRankingFragment weekRankingFragment = new WeekRankingFragment();
        weekRankingFragment.session = fragmentEntry2;
        weekRankingFragment.position = i;
        return weekRankingFragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The items must be set before the page becomes visible, because refreshAdapter reads
        // items.size() without a null check.
        refreshAdapter();
    }

    public void filter(String str) {
        if (adapter != null) {
            adapter.filter(str);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setItems(List<RankingEntry> rankEntries) {
        items = rankEntries;
        // Before the fragment is added, the list is only stored and is shown later through
        // onVisible.
        if (isAdded()) {
            refreshAdapter();
        }

    }

    @Override
    public boolean onItemClick(View view, ViewHolder<RankItem> viewHolder, RankItem rankItem, int i) {
        BuddyAddDialog.newInstance(rankItem.getEntry().getUserId(), rankItem.getEntry().getUsername(), session.getLabel()).show(getFragmentManager(), "buddy_add");
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The retained instance keeps items and session across configuration changes, while a new
        // adapter is built on each view creation.
        setRetainInstance(true);
        View inflate = layoutInflater.inflate(R.layout.fragment_week_ranking, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.list);
        adapter = new ItemAdapter<>();
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.getItemFilter().setPredicate(new ItemFilter.Predicate<RankItem>() {
            @Override
            public boolean accept(RankItem rankItem, CharSequence charSequence) {
                // Returns true for rows whose lower-cased username does not contain the
                // lower-cased filter text. For example, filter "Ali" against "malik" gives false.
                return !rankItem.getEntry().getUsername().toLowerCase().contains(charSequence.toString().toLowerCase());
            }
        });
        return inflate;
    }

    public final void refreshAdapter() {
        List<RankItem> list = new ArrayList<>();
        int i = 0;
        // The rank is the index plus one, so the third entry gets rank 3.
        while (i < items.size()) {
            int i2 = i + 1;
            list.add(new RankItem(session, i2, items.get(i)));
            i = i2;
        }
        // Old rows are cleared only when some exist, and then the whole new list is added.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }
        adapter.addAll(list);
    }

}
