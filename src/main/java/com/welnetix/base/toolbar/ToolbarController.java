/*
 * Builds a fresh toolbar state object for each request, fills it from the title, ConfigStore codes
 * and action flags, and posts it on the default EventBus for whatever renders the toolbar. Each
 * show method also updates the ready flag on the AppState singleton. The toggle and layout
 * variants choose loading and visibility from the tab-bar config and the app's active state.
 */
package com.welnetix.base.toolbar;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.structure.toolbar.SimpleToolbarState;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class ToolbarController {

    /**
     * Replaced on every show call, so posted instances are never reused between requests.
     */
    private ToolbarState toolbarModel;
    SimpleToolbarState simpleToolbar;
    private BaseFragment activity;

    public ToolbarController(BaseFragment activity) {
        this.activity = activity;
    }

    /**
     * Here the post sits outside the try, so a state is sent even if a setter throws partway.
     */
    public void showToolbar(String title, boolean share) {
        toolbarModel = new ToolbarState();
        try {
            toolbarModel.setVisible(true);
            AppState.getInstance().setReady(true);
            toolbarModel.setLoading(true);
            applyToolbarText(title);
            addShareAction(share);
        } catch (Exception e) { }
        EventBus.getDefault().post(toolbarModel);
    }

    public void showToolbarWithShare(String title, boolean share) {
        toolbarModel = new ToolbarState();
        try {
            toolbarModel.setVisible(true);
            AppState.getInstance().setReady(true);
            toolbarModel.setLoading(true);
            applyToolbarText(title);
            // Differs from showToolbar only by marking share with title code 103 instead of 102.
            addShareActionAlt(share);
        } catch (Exception e) { }
        EventBus.getDefault().post(toolbarModel);
    }

    public void showToolbarWithToggle(String title, boolean search) {
        try {
            toolbarModel = new ToolbarState();
            // When the tab-bar value is "2", an active app gets loading and ready set to false and
            // an inactive one gets both true, with visible left unset. Any other value only sets
            // visible.
            if(AppConfigStore.getInstance().getIsTabbarPage(activity.getParentActivity()).equals("2")){

                if(AppState.getInstance().getActive()){
                    toolbarModel.setLoading(false);
                    AppState.getInstance().setReady(false);

                }else{
                    toolbarModel.setLoading(true);
                    AppState.getInstance().setReady(true);

                }}else{
                toolbarModel.setVisible(true);

            }
            applyToolbarText(title);
            addSearchAction(search);
            AppState.getInstance().setSessionId(title);
            // Posting is inside the try here, so if anything above throws, no state is sent.
            EventBus.getDefault().post(toolbarModel);

        } catch (Exception e) { e.printStackTrace(); }

    }

    public void showToolbarWithLayout(String title, boolean search, boolean sticky) {
        try {
            toolbarModel = new ToolbarState();
            // Apart from the sticky flag, this matches showToolbarWithToggle step for step.
            toolbarModel.setSticky(sticky);
            if(AppConfigStore.getInstance().getIsTabbarPage(activity.getParentActivity()).equals("2")){

                if(AppState.getInstance().getActive()){
                    toolbarModel.setLoading(false);
                    AppState.getInstance().setReady(false);

                }else{
                    toolbarModel.setLoading(true);
                    AppState.getInstance().setReady(true);

                }}else{
                toolbarModel.setVisible(true);

            }
            applyToolbarText(title);
            addSearchAction(search);
            AppState.getInstance().setSessionId(title);
            EventBus.getDefault().post(toolbarModel);

        } catch (Exception e) { e.printStackTrace(); }

    }

    private void applyToolbarText(String title) throws Exception {
        toolbarModel.setTitleText(title);
        // ConfigStore codes 1 and 4 supply the padding and icon resources; showSimpleToolbar reads
        // the same pair.
        toolbarModel.setPaddingRes(ConfigStore.getInstance().getCode(1));
        toolbarModel.setIconRes(ConfigStore.getInstance().getCode(4));
    }

    private void addSearchAction(boolean search) {
        if (search) {
            // Each action pairs a numeric title code with a drawable: 101 for search, and 102 or
            // 103 for share.
            toolbarModel.setTitleRes(101);
            toolbarModel.setColorRes(R.drawable.ic_action_search);
        }
    }

    private void addShareAction(boolean share) {
        if (share) {
            toolbarModel.setTitleRes(102);
            toolbarModel.setColorRes(R.drawable.ic_action_share);
        }
    }

    private void addShareActionAlt(boolean share) {
        if (share) {
            toolbarModel.setTitleRes(103);
            toolbarModel.setColorRes(R.drawable.ic_action_share);
        }
    }

    public void showSimpleToolbar(String title) {

        // Fills a SimpleToolbarState directly with the same title, padding and icon values that
        // applyToolbarText would set.
        simpleToolbar = new SimpleToolbarState();
        try {
            simpleToolbar.setVisible(true);
            AppState.getInstance().setReady(true);
            simpleToolbar.setLoading(true);
            simpleToolbar.setTitleText(title);
            simpleToolbar.setPaddingRes(ConfigStore.getInstance().getCode(1));
            simpleToolbar.setIconRes(ConfigStore.getInstance().getCode(4));
            addShareAction(false);
        } catch (Exception e) {
        }
        EventBus.getDefault().post(simpleToolbar);

    }
}
