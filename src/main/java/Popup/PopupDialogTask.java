package Popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.cache.ActivityResultHandler;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.za_2;
import connection.ConnectionStack;
import listener.ContextHolder;
import network.NetworkComponent;
import request.CacheRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parts of PopupDialogOther's more-games popup that stay out of the build: the list request,
 * which runs on the ads SDK's bundled Volley internals (e80, za_2, CacheRequest, NetworkComponent,
 * ConnectionStack), and the grid it fills, whose adapter (TaskAdapter) also backs the other
 * version's task screen. The request lines were the end of PopupDialogOther(HomeScreenActivity);
 * "this" there is the popup.
 */
public final class PopupDialogTask {

    public static void requestMoreGames(PopupDialogOther popup, HomeScreenActivity homeScreenActivity) {
        CacheRequest request = new CacheRequest(
                "https://moregames.example/api/moregame?package_name=" + activity.getPackageName(),
                new ActivityResultHandler(this, 2),
                new ContextHolder(this)
        );

        // A new queue is built for every popup instance. The cache side uses the application
        // context from the activity.
        NetworkComponent networkComponent = new NetworkComponent(new ConnectionStack(20));
        Context applicationContext = homeScreenActivity.getApplicationContext();
        NetworkComponent cacheComponent = new NetworkComponent(applicationContext);
        e80 queue = new e80(new za_2(cacheComponent), networkComponent);
        queue.b();
        request.requestQueue = queue;

        // The request is added inside a block synchronized on that same HashSet, so other code
        // that locks the set never sees it half-updated.
        synchronized ((HashSet) queue.b) {
            ((HashSet) queue.b).add(request);
        }

        // incrementAndGet gives each request a number one higher than the previous request's, and
        // it is assigned before the request is placed in either priority queue.
        request.sequence = ((AtomicInteger) queue.a).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.a();

        // Requests with shouldCache false go straight into the queue held in d, and cacheable ones
        // go into the queue held in c, so this flag decides which path the request takes.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.d).add(request);
        } else {
            ((PriorityBlockingQueue) queue.c).add(request);
        }

        queue.b();
    }

    /**
     * Flattens the more-game arrays of every data entry into one list, keeping the response order.
     */
    public static void loadMoreGames(PopupDialogOther popupDialog, JSONObject jsonObject) throws JSONException {
        ArrayList games = new ArrayList();

        // Every level must have its key. A missing key throws JSONException, and no games are
        // shown even if earlier entries parsed.
        JSONArray dataArray = jsonObject.getJSONObject(ApiKey.responseKey.getKey()).getJSONArray(ApiKey.dataKey.getKey());
        for (int i = 0; i < dataArray.length(); i++) {
            JSONArray moreGameArray = dataArray.getJSONObject(i).getJSONArray(ApiKey.moreGameKey.getKey());
            for (int j = 0; j < moreGameArray.length(); j++) {
                JSONObject gameObj = moreGameArray.getJSONObject(j);
                String packageName = gameObj.getString(ApiKey.appPackageNameKey.getKey());
                String gameName = gameObj.getString(ApiKey.appNameKey.getKey());
                String iconUrl = gameObj.getJSONObject(ApiKey.appIconKey.getKey()).getString(ApiKey.appIconUrlKey.getKey());

                GameItem item = new GameItem();
                item.packageName = packageName;
                item.iconUrl = iconUrl;
                item.gameName = gameName;
                games.add(item);
            }
        }

        // With an empty list the recycler is left without an adapter and the progress bar stays
        // visible.
        if (games.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) popupDialog.findViewById(R.id.mg_recycler);
            recyclerView.setHasFixedSize(true);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(popupDialog.activity, 2));
            recyclerView.addItemDecoration(new GridSpacingDecoration(0));
            recyclerView.setAdapter(new TaskAdapter(popupDialog, games));
            popupDialog.findViewById(R.id.mg_progress_bar).setVisibility(View.GONE);
        }
    }
}
