package com.selritra.adsdk.simple.net.request;

/**
 * Same shape as UploadTask; a retry notice whose run forwards nothing to the handler.
 */
final class UploadRetryTask implements Runnable
{
  private final int sequence;
  private final long startTime;
  private final long endTime;
  final NetRequest owner;

  UploadRetryTask(NetRequest paramRequest, int paramInt, long paramLong1, long paramLong2)
  {
    this.owner = paramRequest;
    this.sequence = paramInt;
    this.startTime = paramLong1;
    this.endTime = paramLong2;
  }

  public final void run() {
    // The handler has no progress callback, so nothing is forwarded
    ResponseHandler handler = this.owner.responseHandler;
  }
}
