/*
 * Shows weekly rankings for one game in a two-tab pager, with a header themed for that game and a
 * search box. onCreate resolves the game from the intent, then builds the pager and header, so the
 * ranking field must be assigned before setupViews runs because both the adapter and the theme
 * lookup read it. Ranking lists reach the page fragments only through showRankings, which is
 * called on resume with the cached rankings from services and on each RankingUpdate event whose id
 * matches the game's label. Search text is forwarded to every page's filter.
 */
package ir.evnovik.client.android.ranking;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import evnovik.app.AppHelper;
import evnovik.app.BasePagerAdapter;
import evnovik.app.CommandSpec;
import evnovik.app.SearchableActivity;
import evnovik.app.R;
import evnovik.app.RankingEntry;
import evnovik.app.RankingUpdate;
import evnovik.app.GameTheme;
import evnovik.app.WeekRankingFragment;
import org.greenrobot.eventbus.Subscribe;

public class RankingActivity extends SearchableActivity
{
    @Override
    public void refreshOnResume()
    {
        super.refreshOnResume();

        // Relies on onCreate having set ranking and pagerAdapter; it repaints both pages from the
        // rankings service using the game's label as the key.
        showRankings(services.getRankings().getRankingsFor(ranking.getLabel()));
    }

    /**
     * The game whose rankings are shown, assigned once in onCreate and read by the adapter when it
     * creates pages, by both header and pager theming, and by the update filter.
     */
    public CommandSpec ranking;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_ranking;
    }

    @Override
    public int getTitleId()
    {
        return R.string.week_ranking;
    }

    @Override
    public void onSearchQuery(String query)
    {
        // Every page applies the same query, so switching tabs keeps the filter.
        for (int i = 0; i < pagerAdapter.getCount(); i++)
        {
            WeekRankingFragment fragment = (WeekRankingFragment) pagerAdapter.getItem(i);

            fragment.filter(query);
        }
    }

    private void setupViews()
    {
        setupPager();
        setupHeader();
    }

    public RankingPagerAdapter pagerAdapter;

    /**
     * Holds exactly two pages, taken from the fragment manager when restored or else created once
     * in the constructor, and reused; getItem returns the same instances every time.
     */
    public class RankingPagerAdapter extends BasePagerAdapter
    {
        public Fragment[] fragments = new Fragment[2];
        public String[] titles = new String[2];

        public RankingPagerAdapter(FragmentManager fm)
        {
            super(fm);

            // After recreation the fragment manager already holds the pages, so each one is put
            // back at its own position instead of building a second copy next to it.
            for (Fragment restored : fm.getFragments())
            {
                if (restored instanceof WeekRankingFragment)
                    fragments[((WeekRankingFragment) restored).getPosition()] = restored;
            }

            // Page 0 is this week, page 1 is last week
            if (fragments[0] == null)
                fragments[0] = WeekRankingFragment.newInstance(getRanking(RankingActivity.this), 0);
            // Only a slot left empty by restoration gets a new fragment, created with the current
            // game and its position.
            if (fragments[1] == null)
                fragments[1] = WeekRankingFragment.newInstance(getRanking(RankingActivity.this), 1);

            titles[0] = getString(R.string.ranking_this_week);
            titles[1] = getString(R.string.ranking_last_week);
        }

        @Override
        public int getCount()
        {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments[position];
        }
    }

    /**
     * Gives the inner adapter the activity's game.
     */
    public static CommandSpec getRanking(RankingActivity host)
    {
        return host.ranking;
    }

    public final CommandSpec resolveRanking()
    {
        // The "g" extra carries a game id that is looked up with find; without the extra the first
        // game from services is used.
        if (getIntent() != null && getIntent().hasExtra("g"))
        {
            String gameId = getIntent().getStringExtra("g");

            return services.getGames().find(gameId);
        }

        return services.getGames().get(0);
    }

    public final void showRankings(Map<Integer, List<RankingEntry>> value)
    {
        for (int i = 0; i < pagerAdapter.getCount(); i++)
        {
            WeekRankingFragment fragment = (WeekRankingFragment) pagerAdapter.getItem(i);

            // The map is keyed by page position, 0 for this week and 1 for last week; a missing
            // key passes null to setItems.
            List<RankingEntry> rankings = value.get(fragment.getPosition());

            fragment.setItems(rankings);
        }
    }

    public final void setupHeader()
    {
        GameTheme theme = AppHelper.getGameTheme(this, ranking);

        findViewById(R.id.header).setBackgroundColor(theme.getColor());

        ((ImageView) findViewById(R.id.icon)).setImageDrawable(theme.getIcon());

        TextView textView = findViewById(R.id.title);
        // The theme's title fills the header format string, and the title and subtitle both take
        // the theme's text colour.
        textView.setText(String.format(getString(R.string.ranking_header_title), theme.getTitle()));
        textView.setTextColor(theme.getTextColor());

        textView = findViewById(R.id.ranking_subtitle);
        textView.setTextColor(theme.getTextColor());
    }

    public final void setupPager()
    {
        GameTheme theme = AppHelper.getGameTheme(this, ranking);

        final ViewPager viewPager = findViewById(R.id.viewPager);

        // Must run after ranking is assigned, since the adapter constructor passes it to any page
        // it creates.
        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(theme.getColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When the base class has already decided to finish, no game is resolved and no views are
        // built.
        if (isFinishing())
            return;

        ranking = resolveRanking();

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.ranking_menu, menu);

        searchView.setMenuItem(menu.findItem(R.id.search));

        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onUpdate(RankingUpdate update)
    {
        // Updates for other games are ignored; matching uses the same label that refreshOnResume
        // uses to read the cached rankings.
        if (update.getId().equals(ranking.getLabel()))
            showRankings(update.getRankings());
    }
}
