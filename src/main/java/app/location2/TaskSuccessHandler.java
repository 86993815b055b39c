/*
 * Adapts an HMF task success callback to a ClickListener, handing the task result to the
 * continuation unchanged.
 */
package app.location2;

import com.huawei.hmf.tasks.OnSuccessListener;

import functions.ClickListener;

public final class TaskSuccessHandler implements OnSuccessListener {

  public final ClickListener continuation;

  public TaskSuccessHandler(ClickListener continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onSuccess(Object result) {
    continuation.invoke(result);
  }
}
