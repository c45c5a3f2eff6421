/*
 * Runnable that carries a NetRequest, a sequence number and start and end times. Its run reads the
 * owner's response handler and calls nothing on it.
 */
package com.selritra.adsdk.simple.net.request;

final class UploadTask implements Runnable
{
  private final int sequence;
  private final long startTime;
  private final long endTime;
  final NetRequest owner;

  UploadTask(NetRequest owner, int sequence, long startTime, long endTime)
  {
    this.owner = owner;
    this.sequence = sequence;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public final void run() {
    // The handler has no progress callback, so nothing is forwarded
    ResponseHandler handler = this.owner.responseHandler;
  }
}
