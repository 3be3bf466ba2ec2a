/*
 * Reads every saved entry from the database on the main thread each time its view is built, and
 * turns each back into a Game with original(). It lists them, and a tap plays the game, which
 * saves it again as the newest. The empty message shows only when nothing is saved.
 */
package com.allavex.onethousandonegames.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.adapters.AdapterGame;
import com.allavex.onethousandonegames.databases.dao.AppDatabase;
import com.allavex.onethousandonegames.databases.dao.ChannelEntity;
import com.allavex.onethousandonegames.models.Game;
import com.allavex.onethousandonegames.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The games played before, newest saved first.
 */
public class OfflineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        List<Game> games = new ArrayList<>();
        // A synchronous query, permitted by allowMainThreadQueries; the list keeps the order the
        // DAO returns.
        for (ChannelEntity channel : AppDatabase.getDb(requireActivity()).get().getAllChannel()) {
            games.add(channel.original());
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterGame adapterGame = new AdapterGame(getActivity(), recyclerView, games);
        recyclerView.setAdapter(adapterGame);
        adapterGame.setOnItemClickListener((v, game, position) -> Tools.playGame(getActivity(), game));
        // The list is not refreshed while it is shown; a new fragment from the bottom bar reads it
        // again.
        view.findViewById(R.id.noOfflineGame).setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

}
