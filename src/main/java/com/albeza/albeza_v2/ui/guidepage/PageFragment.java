/*
 * One page of the first-launch guide: it inflates the layout named in its arguments, and its skip
 * button, plus the confirm button on the last page, record that the guide was seen and open the
 * login screen.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2_yunsbhb.R;

public class PageFragment extends Fragment {
    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are required and come from PageFrameLayout.initPages, which puts in index,
        // count and layoutId.
        Bundle b = getArguments();
        int index = b.getInt("index");
        int layoutId = b.getInt("layoutId");
        int count = b.getInt("count");
        rootView = inflater.inflate(layoutId, null);
        // Only the last page wires id_ok, so earlier page layouts need not contain that view,
        // while every layout must contain tv_jump.
        if (index == count - 1){
            rootView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterLogin();
                }
            });
        }
        rootView.findViewById(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterLogin();
            }
        });
        return rootView;
    }

    private void enterLogin() {
        // Stores false under "isfirst" before leaving the guide.
        SpUtils.putBoolean("isfirst", false);
        ARouter.getInstance().build("/config/path/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        // Finishing the hosting activity removes the guide, so going back from login does not
        // return to it.
        getActivity().finish();
    }
}
