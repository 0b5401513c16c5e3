/*
 * Shows a fixed set of twelve sticker drawables in a three-column grid. onCreateView inflates the
 * layout and calls init, which finds the RecyclerView and builds the list. It then hands that list
 * and the host activity to StickersAdpter and attaches the adapter to the grid. The host activity
 * doubles as the click callback, so it has to implement StickerOnClicks.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.adpter.StickersAdpter;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.StickerOnClicks;
import com.zenmenia.textonphotosquotescreatorphotoeditor.models.Stickers;

import java.util.ArrayList;
import java.util.List;

public class WeekDaysFragment extends Fragment {
    private Context mContext;
    private RecyclerView mRvStickers;
    private List<Stickers> mListStickers;
    private StickersAdpter mStickersAdpter;
    public WeekDaysFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        mContext = getActivity();
        // init has to run before the adapter is built, because it is what assigns both mRvStickers
        // and mListStickers; moving it later would pass a null list and leave the grid field null.
        init(view);
        // The activity is cast to StickerOnClicks, so a host that does not implement it throws
        // ClassCastException here as the view is created.
        mStickersAdpter = new StickersAdpter(mListStickers, mContext, (StickerOnClicks) mContext);
        // Three columns, so the twelve stickers fill exactly four rows.
        mRvStickers.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvStickers.setHasFixedSize(true);
        mRvStickers.setAdapter(mStickersAdpter);
        mStickersAdpter.notifyDataSetChanged();
        return view;
    }

    /**
     * Builds a new list each time the view is created, so repeated view creation never duplicates
     * entries; the grid shows w1 through w12 in this order.
     */
    private void init(View view) {
        mRvStickers = view.findViewById(R.id.recycler);
        mListStickers = new ArrayList<>();

        mListStickers.add(new Stickers(R.drawable.w1));
        mListStickers.add(new Stickers(R.drawable.w2));
        mListStickers.add(new Stickers(R.drawable.w3));
        mListStickers.add(new Stickers(R.drawable.w4));
        mListStickers.add(new Stickers(R.drawable.w5));
        mListStickers.add(new Stickers(R.drawable.w6));
        mListStickers.add(new Stickers(R.drawable.w7));
        mListStickers.add(new Stickers(R.drawable.w8));
        mListStickers.add(new Stickers(R.drawable.w9));
        mListStickers.add(new Stickers(R.drawable.w10));
        mListStickers.add(new Stickers(R.drawable.w11));
        mListStickers.add(new Stickers(R.drawable.w12));
    }
}
