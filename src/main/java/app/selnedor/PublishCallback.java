/*
 * Sets the shared RtmpSession publish listener from the setCallback argument; anything that is not
 * a PublishListener, including null, clears it.
 */
package app.selnedor;

import app.media.filter.ParamCallback;

public class PublishCallback implements ParamCallback {

  public PublishCallback(SelneDorFilter filter) { }

  @Override
  public void accept(Object arg) {
    SelneDorFilter.RtmpSession.callback =
        (arg instanceof SelneDorFilter.PublishListener) ? (SelneDorFilter.PublishListener) arg : null;
  }
}
