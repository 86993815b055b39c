/*
 * Adapts an HMF task failure callback to a ClickListener, handing the exception to the
 * continuation unchanged.
 */
package app.location2;

import com.huawei.hmf.tasks.OnFailureListener;

import functions.ClickListener;

public final class TaskFailureHandler implements OnFailureListener {

  public final ClickListener continuation;

  public TaskFailureHandler(ClickListener continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onFailure(Exception e) {
    continuation.invoke(e);
  }
}
