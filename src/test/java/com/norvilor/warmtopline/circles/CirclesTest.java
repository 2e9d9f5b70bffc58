package com.norvilor.warmtopline.circles;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.fragment.FragmentJiaoLiuQuan;

/** Circles tests: fresh users and circles in the stand-in and the circles tab of the start. */
public abstract class CirclesTest extends AppTest {

    protected CirclePaths.State circles() {
        return CirclePaths.state(server.store());
    }

    /** A user the stand-in has never seen, not logged in. */
    protected Store.User newUser() {
        synchronized (server.store()) {
            for (int n = server.store().users().size(); ; n++) {
                String phone = String.format("136%08d", n);
                if (server.store().userByPhone(phone) == null) {
                    return server.store().addUser(phone);
                }
            }
        }
    }

    /** A new approved circle of this owner (its first member) in category 1. */
    protected CirclePaths.Circle newCircle(Store.User owner, String title) {
        synchronized (server.store()) {
            CirclePaths.Circle circle = circles().create(owner, 1, title + owner.id, "联系人", owner.phone, "简介");
            circle.status = 1;
            return circle;
        }
    }

    /** The start (MainActivity) with its circles tab shown; returns the tab's view once its posts are in. */
    protected View circleTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_circle));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentJiaoLiuQuan) {
                tab = f.getView();
            }
        }
        RecyclerView posts = tab.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() > 0);
        return tab;
    }
}
