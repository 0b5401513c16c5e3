/*
 * Shows ten sticker drawables in a three-column grid. onCreateView inflates the shared sticker
 * layout. init finds the RecyclerView and builds the list, which then goes to a StickersAdpter
 * whose clicks reach the hosting activity. The list is rebuilt each time the view is created.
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

public class FunnyFragment extends Fragment {
    private RecyclerView mRvStickers;
    private StickersAdpter mStickersAdpter;
    private List<Stickers> mListStickers;
    private Context mContext;
    public FunnyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        mContext = getActivity();
        init(view);
        // The hosting activity must implement StickerOnClicks, or this cast throws
        // ClassCastException. init must run first, because it assigns both the list and the
        // RecyclerView used here.
        mStickersAdpter = new StickersAdpter(mListStickers,mContext,((StickerOnClicks) mContext));
        // With three columns, the ten stickers fill three rows and leave one in a fourth.
        mRvStickers.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mRvStickers.setHasFixedSize(true);
        mRvStickers.setAdapter(mStickersAdpter);
        mStickersAdpter.notifyDataSetChanged();

        return view;
    }

    private void init(View view) {
        mRvStickers = view.findViewById(R.id.recycler);
        mListStickers = new ArrayList<>();

        // The order of these adds is the order in the grid, left to right and then top to bottom.
        mListStickers.add(new Stickers(R.drawable.fun1));
        mListStickers.add(new Stickers(R.drawable.fun2));
        mListStickers.add(new Stickers(R.drawable.fun3));
        mListStickers.add(new Stickers(R.drawable.fun4));
        mListStickers.add(new Stickers(R.drawable.fun5));
        mListStickers.add(new Stickers(R.drawable.fun6));
        mListStickers.add(new Stickers(R.drawable.fun7));
        mListStickers.add(new Stickers(R.drawable.fun8));
        mListStickers.add(new Stickers(R.drawable.fun9));
        mListStickers.add(new Stickers(R.drawable.fun10));
    }
}
