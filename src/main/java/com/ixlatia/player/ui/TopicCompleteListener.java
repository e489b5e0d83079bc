/*
 * Shared, stateless completion listener for the versionUpdate subscription; it ignores the task's
 * outcome, success or failure alike.
 */
package com.ixlatia.player.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class TopicCompleteListener<TResult> implements OnCompleteListener<Void> {
    public static final TopicCompleteListener instance = new TopicCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
