/*
 * Drives MainCategoryActivity from the launcher against the StubServer. It covers the language
 * picker and the stored choice, the category row, paging of matches with a loading footer, and
 * retries after failed or offline pages. It also covers the dialogs for empty, failed and offline
 * answers. Tests wait on the activity's public fields with Host.await, which runs the main looper
 * between checks.
 */
package com.jalletec.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.adapter.ScheduleAdapter;
import app.category.model.ScheduleItem;

import com.google.gson.JsonElement;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

import server.Host;

public class MainCategoryActivityTest extends AppTest {

    /**
     * Reads only the rows the list has laid out as children, so callers measure and lay it out
     * first; a row without that id throws NullPointerException.
     */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Covers every adapter item, whether laid out or not; a missing team name prints as null.
     */
    public static List<String> teams(ScheduleAdapter adapter) {
        List<String> teams = new ArrayList<>();
        for (ScheduleItem item : adapter.items) {
            teams.add(item.getTeam1Name() + " v " + item.getTeam2Name());
        }
        return teams;
    }

    /**
     * The language is stored before opening so that the first requests carry it. The wait ends
     * once the adapter's loading flag is set, which the tests see after the first page, when a
     * footer row follows it.
     */
    public static MainCategoryActivity openWithMatches(String langId) {
        storeLanguage(langId);
        MainCategoryActivity main = openMain();
        Host.await(() -> main.scheduleAdapter.loading, 10);
        return main;
    }

    @Test
    public void languageChoiceIsListedStoredAndOfferedAgain() {
        MainCategoryActivity main = openMain();
        Host.await(() -> main.languageAdapter, 10);
        // Measure and layout make the list bind its rows; without them it has no children to read.
        main.languageRecyclerView.measure(0, 0);
        main.languageRecyclerView.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList("English", "Hindi", "Gujarati"), texts(main.languageRecyclerView, R.id.title));

        // Tapping the second row closes the dialog and stores its id, 2, under langid.
        main.languageRecyclerView.getChildAt(1).performClick();
        assertFalse(main.dialog.isShowing());
        assertEquals("2", app().getSharedPreferences("SpinnerRollsharedpreferance", Context.MODE_PRIVATE).getString("langid", null));

        main.findViewById(R.id.iv_language).performClick();
        assertTrue(main.dialog.isShowing());
    }

    @Test
    public void languageTitlesAreWrittenInTheStoredLanguagesScript() {
        MainCategoryActivity main = openWithMatches("1");
        main.findViewById(R.id.iv_language).performClick();
        Host.await(() -> main.languageAdapter, 10);
        main.languageRecyclerView.measure(0, 0);
        main.languageRecyclerView.layout(0, 0, 480, 800);
        // With language 1 stored the titles come as one set of strings, and after storing 2 they
        // change, so the picker follows the stored id each time it opens.
        assertEquals(Arrays.asList("\u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0", "\u0ab9\u0abf\u0aa8\u0acd\u0aa6\u0ac0",
                "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"), texts(main.languageRecyclerView, R.id.title));

        storeLanguage("2");
        main.findViewById(R.id.iv_language).performClick();
        // Awaiting false just runs the looper for about one second, giving the reopened picker's
        // request time to answer.
        Host.await(() -> false, 1);
        main.languageRecyclerView.measure(0, 0);
        main.languageRecyclerView.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList("\u0905\u0902\u0917\u094d\u0930\u0947\u091c\u093c\u0940", "\u0939\u093f\u0902\u0926\u0940",
                "\u0917\u0941\u091c\u0930\u093e\u0924\u0940"), texts(main.languageRecyclerView, R.id.title));
    }

    @Test
    public void categoriesShowInOneRowAndTheFirstCategorysMatchesLoad() {
        MainCategoryActivity main = openWithMatches("3");
        assertEquals(Arrays.asList("Cricket", "Kabaddi", "Women"), texts(main.categoryRecyclerView, R.id.imgname));
        // One row: three spans for the three categories.
        assertEquals(3, main.categoryLayoutManager.getSpanCount());
        // Ten matches of the first category plus one loading footer of view type 1 at position 10
        // make 11 items.
        assertEquals(11, main.scheduleAdapter.getItemCount());
        assertEquals(1, main.scheduleAdapter.getItemViewType(10));
        RecyclerView matches = main.subRecyclerView;
        assertEquals("India", ((TextView) matches.getChildAt(0).findViewById(R.id.team1)).getText().toString());
        assertEquals("Australia", ((TextView) matches.getChildAt(0).findViewById(R.id.team2)).getText().toString());
        assertEquals("T20", ((TextView) matches.getChildAt(0).findViewById(R.id.tv_match_type)).getText().toString());
        assertEquals("2026-12-12", ((TextView) matches.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilThereAreNoMore() {
        // Sequence traced here: page 1 is 10 matches and a footer, page 2 adds 10, page 3 adds 3,
        // and page 4 is empty and ends paging.
        MainCategoryActivity main = openWithMatches("3");
        List<String> firstPage = teams(main.scheduleAdapter).subList(0, 10);
        List<Integer> inserted = new ArrayList<>();
        main.scheduleAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        main.subRecyclerView.scrollBy(0, 100000);
        Host.await(() -> main.scheduleAdapter.getItemCount() == 21, 10);
        assertEquals(21, main.scheduleAdapter.getItemCount());
        // Positions 10 to 20 are eleven single-row inserts: ten matches and a new footer. The
        // count reaches only 21, not 22, so the old footer was removed.
        assertEquals(IntStream.rangeClosed(10, 20).boxed().collect(Collectors.toList()), inserted);
        // The first page-2 row is not a page-1 team, so the second request asked for the next
        // slice rather than repeating.
        assertFalse(firstPage.contains(teams(main.scheduleAdapter).get(10)));

        main.subRecyclerView.scrollBy(0, 100000);
        // 24 is 20 matches, plus 3 from page 3, plus the footer. After page 4 comes back empty the
        // footer goes and loading ends at 23, with the last row a match (type 0).
        Host.await(() -> main.scheduleAdapter.getItemCount() == 24, 10);
        main.subRecyclerView.scrollBy(0, 100000);
        Host.await(() -> !main.scheduleAdapter.loading, 10);
        assertEquals(23, main.scheduleAdapter.getItemCount());
        assertEquals(0, main.scheduleAdapter.getItemViewType(22));

        // A later scroll to the end must not ask again: after two seconds the page stays 4 and the
        // count stays 23.
        main.subRecyclerView.scrollBy(0, -100);
        main.subRecyclerView.scrollBy(0, 100000);
        Host.await(() -> false, 2);
        assertEquals(4, main.page);
        assertEquals(23, main.scheduleAdapter.getItemCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        MainCategoryActivity main = openWithMatches("3");
        // Without matches in the server data the page-2 request fails; the removed array is put
        // back below.
        JsonElement matches = server.data.remove("matches");
        main.subRecyclerView.scrollBy(0, 100000);
        Host.await(() -> !main.refreshing, 10);
        server.data.add("matches", matches);
        // Scrolling up and back down fires the end-of-list check again; page 2 after this success
        // shows that the failed attempt did not advance the page.
        main.subRecyclerView.scrollBy(0, -100);
        main.subRecyclerView.scrollBy(0, 100000);
        assertTrue(Host.await(() -> main.scheduleAdapter.getItemCount() == 21, 10));
        assertEquals(2, main.page);

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // While offline, this scroll must neither load nor use up page 3; once the network is
        // restored, the retry brings 24 items.
        goOffline();
        main.subRecyclerView.scrollBy(0, 100000);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.subRecyclerView.scrollBy(0, -100);
        main.subRecyclerView.scrollBy(0, 100000);
        assertTrue(Host.await(() -> main.scheduleAdapter.getItemCount() == 24, 10));
    }

    @Test
    public void tappingACategoryHighlightsItAndReplacesTheMatches() {
        MainCategoryActivity main = openWithMatches("3");
        // Tapping the second category replaces the first category's rows with its two items rather
        // than appending them.
        main.categoryRecyclerView.getChildAt(1).performClick();
        Host.await(() -> main.scheduleAdapter.getItemCount() == 2, 10);
        assertEquals(Arrays.asList("Patna Pirates v Bengal Warriors", "null v null"), teams(main.scheduleAdapter));
        // After layout, the tapped category's text is colorPrimary, marking it selected.
        main.categoryRecyclerView.measure(0, 0);
        main.categoryRecyclerView.layout(0, 0, 480, 100);
        TextView kabaddi = (TextView) main.categoryRecyclerView.getChildAt(1);
        assertEquals(main.getResources().getColor(R.color.colorPrimary), kabaddi.getCurrentTextColor());
    }

    @Test
    public void anEmptyFirstPageSaysDataNotFound() {
        MainCategoryActivity main = openWithMatches("3");
        // The third category has no matches, so the first page is empty: a dialog says data not
        // found and the adapter stays at 0 items, with no footer.
        main.categoryRecyclerView.getChildAt(2).performClick();
        assertTrue(Host.await(() -> dialogMessages().contains("Opps,Data not found."), 10));
        assertEquals(0, main.scheduleAdapter.getItemCount());
    }

    @Test
    public void homeMessageShowsInADialog() {
        openMain();
        assertTrue(Host.await(() -> dialogMessages().contains("Today's tips are ready: India v Australia, T20."), 10));
    }

    @Test
    public void aFailedHomeAnswerSaysSomethingWentWrong() {
        // Without a home entry the server answers 404, and the app shows its generic error dialog
        // instead of a message.
        server.data.remove("home");
        openMain();
        assertTrue(Host.await(() -> dialogMessages().contains("Something went wrong"), 10));
    }

    @Test
    public void menuOpensMainActivity() {
        MainCategoryActivity main = openMain();
        main.findViewById(R.id.iv_menu).performClick();
        assertTrue(Host.next(main, 5) instanceof MainActivity);
    }

    @Test
    public void offlineEachCallSaysCheckYourInternet() {
        goOffline();
        storeLanguage("3");
        MainCategoryActivity main = openMain();
        // While offline, each of the two requests the screen makes on opening shows its own
        // connectivity dialog, and no matches load.
        assertEquals(Arrays.asList("Check your Internet Connectivity", "Check your Internet Connectivity"), dialogMessages());
        assertEquals(0, main.scheduleAdapter.getItemCount());
    }
}
