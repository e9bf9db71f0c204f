/*
 * onCreate reads the user id, and onCreateView builds a three-column grid and calls loadStories,
 * which also runs on each swipe refresh. loadStories checks the network and passes the shared
 * loadCallback to storyApi.loadFullDetail. The callback's onNext replaces items and the adapter
 * with the reel items, or shows the empty view. onAttach sets activity and onResume sets it again,
 * and onResume also logs a PageView event. Both casts require the host to be
 * StoryFeedDetailActivity.
 */
package app.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.databinding.StoryFeedBinding;
import app.listener.PositionListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * Grid of story items for one user, loaded through InstagramApiCaller. A tap either hands the
 * list to the pager listener or opens FullViewActivity.
 */
public class StoryListFragment extends Fragment implements PositionListener {

    public FirebaseAnalytics analytics;
    public StoryFeedBinding binding;
    public FileAdapter adapter;
    public String userId="";
    public StoryFeedDetailActivity activity;
    public ArrayList<ItemModel> items;
    public InstagramApiCaller storyApi;
    public StoryListener listener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The userId comes from the "m" argument. Without arguments it stays an empty string.
        if (getArguments()!=null){
            userId=getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_story,container,false);

        // activity is already set here because onAttach runs before onCreateView.
        storyApi = InstagramApiCaller.getInstance(activity);


        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid does not pass its scroll gestures on to an enclosing
        // scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // Every time the view is created, including on return from the back stack, a fresh request
        // is made.
        loadStories();

        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadStories();
            binding.swipeRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }



    public final void loadStories() {

        // Any exception here, from a null activity or binding for example, is printed and
        // swallowed, and no toast is shown.
        try {
            if (new AppUtils(activity).isNetworkAvailable()) {
                // When storyApi is null, nothing happens: no spinner, no request, no toast.
                if (storyApi != null) {

                    // The spinner stays on until loadCallback receives onNext, onError or
                    // onComplete, each of which turns it off.
                    binding.swipeRefresh.setRefreshing(true);
                    Log.d("ASD", "Data Load--"+userId);

                    storyApi.loadFullDetail(loadCallback,userId,"");

                }

            } else {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One observer instance serves every loadStories call, so every response lands in the same
     * items and binding fields.
     */
    public DisposableObserver<FullDetailModel> loadCallback = new DisposableObserver<FullDetailModel>() {

        @Override
        public void onComplete() {
            binding.swipeRefresh.setRefreshing(false);

        }

        @Override
        public void onError(Throwable e) {
            binding.swipeRefresh.setRefreshing(false);
            e.printStackTrace();

        }

        @Override
        public void onNext(FullDetailModel model) {


            binding.swipeRefresh.setRefreshing(false);

            try{
                // A null reel feed or item list throws inside this try. The previous items and
                // adapter then stay, and the empty view is left unchanged.
                if (model.getReel_feed().getItems().size()>0){
                    binding.emptyView.setVisibility(View.GONE);
                    // onPositionSelected indexes this list, so tapped positions line up with the
                    // adapter built from it on the next line.
                    items = model.getReel_feed().getItems();

                    adapter = new FileAdapter(activity, items,StoryListFragment.this);
                    binding.recyclerView.setAdapter(adapter);
                }else
                    binding.emptyView.setVisibility(View.VISIBLE);
                // Last, so a response without user details still shows its reel items.
                Log.d("ASD", "Data Load--"+model.getUser_detail().getUser().getFull_name());
            }catch (Exception e){
                e.printStackTrace();
            }




        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // This cast runs on every resume, so the host activity must still be
        // StoryFeedDetailActivity.
        activity = (StoryFeedDetailActivity) getActivity();

        analytics = FirebaseAnalytics.getInstance(activity);

        Bundle b = new Bundle();
        b.putString("Page", "StoryFrg");
        analytics.logEvent("PageView", b);


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity=(StoryFeedDetailActivity) context;
    }

    @Override
    public void onPositionSelected(int position) {
        // With a live activity and a listener, the list goes through the pager. Otherwise
        // FullViewActivity opens with the tapped item's code and the whole list.
        if (activity!=null && !activity.isFinishing() && listener!=null){

            // "1" is the same story flag the fallback branch sends as the "Story" extra.
            listener.showStory("1",items,position);

        }else {
            Intent intent=new Intent(StoryListFragment.this.activity, FullViewActivity.class);
            // An empty string is prepended, so a null code is sent as the text "null".
            intent.putExtra("Code",""+items.get(position).getCode());
            intent.putExtra("Story","1");
            intent.putExtra("StoryList",items);
            StoryListFragment.this.activity.startActivity(intent);
        }
    }

    /**
     * Implemented by whatever sets listener. It receives the story flag, the full items list and
     * the tapped index within that list.
     */
    public interface StoryListener{

        void showStory(String story, ArrayList<ItemModel> items, int position);
    }
}
