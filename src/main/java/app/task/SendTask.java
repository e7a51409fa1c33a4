/*
 * Runs one JSON payload through AsyncTask, then pushes the resulting string to the registered
 * views whose ids are in the task's id set. Mode 0 always sends the payload and marks updated
 * nodes state 3; any other mode first compares it with the last payload stored in state.primary.
 * That mode sends nothing when the two match and otherwise stores the new payload and marks nodes
 * state 2. In both modes BaseTask.finish then clears the callback's current task and runs the
 * next.
 */
package app.task;

import app.binding.Setting;

import android.text.TextUtils;

import app.session.SeekBarListener;
import app.node.ViewNode;
import app.registry.ViewRegistry;
import app.registry.ViewBridgeHolder;
import app.json.JsonUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class SendTask extends BaseTask {
    /**
     * 0 sends unconditionally; any other value deduplicates against state.primary.
     */
    public final int mode;
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public SendTask(Setting state, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(state);
        this.mode = mode;
        // Copied so later changes to the caller's set don't alter which views this task updates.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return payload.toString();


            default:
                JSONObject lastPayload = (JSONObject) state.primary;
                JSONObject currentPayload = payload;
                // When JsonUtils.isSameJson reports a match, a null result makes finish skip every
                // view update.
                if (JsonUtils.isSameJson(currentPayload, lastPayload)) {
                    return null;
                }
                // Stored before sending, so the next deduplicating task compares against this
                // payload.
                state.primary = currentPayload;
                return currentPayload.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                finish((String) result);
                return;

            default:
                finish((String) result);
        }
    }

    @Override
    public final void finish(String result) {
        switch (mode) {
            case 0:
                ViewRegistry registry = ViewRegistry.instance;
                if (registry != null) {
                    // Iterates a read-only view over the registry's nodes.
                    for (SeekBarListener seekBarListener : Collections.unmodifiableCollection(registry.nodes)) {
                        int viewId = seekBarListener.viewId;

                        // viewId is boxed to Integer for the lookup, so ids must hold Integer
                        // values to match.
                        if (ids.contains(viewId)) {
                            ViewNode viewNode = seekBarListener.node;
                            long tag = viewNode.tag;
                            // A node is updated only if this task is not older than it: with
                            // timestamp 100, a node tagged 120 is skipped and one tagged 100 is
                            // updated; nodes already in state 3 are skipped too.
                            if ((timestamp >= tag) && (viewNode.state != 3)) {
                                viewNode.state = 3;
                                String props = viewNode.props;
                                ViewBridgeHolder.bridge.updateHierarchy(viewNode.getNodeId(), "setNativeViewHierarchy", result, props);
                            }
                        }
                    }
                }
                // Reached even when no registry exists, so the queue still moves on.
                super.finish(result);
                return;


            default:
                // TextUtils.isEmpty treats the null from a duplicate payload as empty.
                if (!TextUtils.isEmpty(result)) {
                    ViewRegistry registry2 = ViewRegistry.instance;
                    if (registry2 != null) {
                        for (SeekBarListener seekBarListener : Collections.unmodifiableCollection(registry2.nodes)) {
                            int viewId = seekBarListener.viewId;

                            if (ids.contains(viewId)) {
                                ViewNode viewNode = seekBarListener.node;
                                long tag = viewNode.tag;
                                // Unlike mode 0, the node's current state does not stop the
                                // update.
                                if (timestamp >= tag) {
                                    viewNode.state = 2;
                                    String props = viewNode.props;
                                    ViewBridgeHolder.bridge.updateHierarchy(viewNode.getNodeId(), "setNativeViewHierarchy", result, props);
                                }
                            }
                        }
                    }
                }
                super.finish(result);

        }
    }
}
