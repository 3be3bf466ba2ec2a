/*
 * Shows the games of one pager page. newInstance stores the title and cid as arguments, and
 * onCreateView builds the list and starts requestGames. requestGames picks the popular request
 * when the title is "Popular" and otherwise asks for the cid's games. A reply replaces the
 * adapter's rows and toggles the empty view. A failure shows the failed layout with a message
 * chosen by connectivity, and its retry button runs the same request again. Requests are disposed
 * together with the view.
 */
package com.allavex.onethousandonegames.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.adapters.AdapterGame;
import com.allavex.onethousandonegames.callbacks.CallbackGames;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.models.Game;
import com.allavex.onethousandonegames.rests.ApiInterface;
import com.allavex.onethousandonegames.rests.RestAdapter;
import com.allavex.onethousandonegames.utils.Tools;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab's games: all of them, the popular ones, or those of category cid.
 */
public class GamesFragment extends Fragment {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Given to AdapterGame when it is constructed.
     */
    private final List<Game> gameList = new ArrayList<>();
    private AdapterGame adapterGame;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Kept so that showFailedView and showNoItemView can reach their layouts after onCreateView.
     */
    private View view;

    public static GamesFragment newInstance(String title, int cid) {
        GamesFragment fragment = new GamesFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_games, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterGame = new AdapterGame(getActivity(), recyclerView, gameList);
        recyclerView.setAdapter(adapterGame);
        // Playing also saves the game for the offline list, through Tools.playGame.
        adapterGame.setOnItemClickListener((v, game, position) -> Tools.playGame(getActivity(), game));
        view.findViewById(R.id.failed_retry).setOnClickListener(v -> requestGames());

        requestGames();
        return view;
    }

    private void requestGames() {
        // Clears any earlier failed or empty state before the spinner shows, so a retry starts
        // from the loading state alone.
        showFailedView(false, "");
        showNoItemView(false);
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface api = RestAdapter.createAPI(new SharedPref(requireActivity()).getBaseUrl());
        // Compares the exact title "Popular", case-sensitively; any other title, including a
        // translated one, loads by cid.
        Single<CallbackGames> request = "Popular".equals(requireArguments().getString("title"))
                ? api.getPopularGames(ApiInterface.API_KEY)
                : api.getGames(ApiInterface.API_KEY, requireArguments().getInt("cid"));
        mCompositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    // The spinner is hidden on both outcomes.
                    progressBar.setVisibility(View.GONE);
                    if (throwable == null && result != null && result.status.equals("ok")) {
                        // Reset comes before insert, so a retry never adds to the old rows.
                        adapterGame.resetListData();
                        adapterGame.insertData(result.posts);
                        // An "ok" reply with zero posts shows the no-item view over an empty list.
                        showNoItemView(result.posts.isEmpty());
                    } else if (Tools.isConnect(requireActivity())) {
                        showFailedView(true, getString(R.string.failed_text));
                    } else {
                        showFailedView(true, getString(R.string.no_internet_text));
                    }
                }));
    }

    private void showFailedView(boolean show, String message) {
        ((TextView) view.findViewById(R.id.failed_message)).setText(message);
        view.findViewById(R.id.lyt_failed).setVisibility(show ? View.VISIBLE : View.GONE);
        // The list is hidden while the failed view shows, and shown again when it hides.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showNoItemView(boolean show) {
        ((TextView) view.findViewById(R.id.no_item_message)).setText(R.string.no_game_found);
        view.findViewById(R.id.lyt_no_item).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late reply from touching the views of a destroyed layout; the
        // request starts again when onCreateView runs next.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

}
