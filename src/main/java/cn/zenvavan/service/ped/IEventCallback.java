/*
 * Defines a Binder callback through which a remote side reports events (an event code with a
 * return code) and a finished PIN block. Stub runs in the receiving process, turning incoming
 * transactions back into calls on the abstract methods. Proxy runs in the calling process, packing
 * each call into a Parcel and sending it one-way, so callers never wait for a reply.
 */
package cn.zenvavan.service.ped;

public interface IEventCallback extends android.os.IInterface
{
  public void onEvent(int event, int retCode)
    throws android.os.RemoteException;

  public void onInputPwdFinished(byte[] pinBlock)
    throws android.os.RemoteException;

  public static abstract class Stub extends android.os.Binder
    implements IEventCallback
  {
    private static final String DESCRIPTOR = "cn.zenvavan.service.ped.IEventCallback";
    /**
     * These codes are shared by Stub and Proxy, so they must stay identical on both sides.
     */
    static final int TRANSACTION_onEvent = 1;
    static final int TRANSACTION_onInputPwdFinished = 2;

    public Stub()
    {
      attachInterface(this, "cn.zenvavan.service.ped.IEventCallback");
    }

    /**
     * Returns the local object when the binder lives in this process, so no marshalling happens;
     * otherwise it wraps the binder in a Proxy. A null binder yields null.
     */
    public static IEventCallback asInterface(android.os.IBinder binder)
    {
      if (binder == null)
        return null;
      android.os.IInterface localInterface = binder.queryLocalInterface("cn.zenvavan.service.ped.IEventCallback");
      if (localInterface != null && localInterface instanceof IEventCallback)
        return (IEventCallback)localInterface;
      return new Proxy(binder);
    }

    public android.os.IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException
    {
      // Codes other than the two methods and the interface query go to Binder's default handling.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);

      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.zenvavan.service.ped.IEventCallback");
        return true;
      case TRANSACTION_onEvent:
        // The token check matches the token Proxy writes first, and the two ints are read in the
        // order they were written: event, then retCode.
        data.enforceInterface("cn.zenvavan.service.ped.IEventCallback");
        onEvent(data.readInt(), data.readInt());
        return true;
      // This case has no statements, so code 2 leaves the switch and continues into the unpacking
      // below.
      case TRANSACTION_onInputPwdFinished:
      }
      data.enforceInterface("cn.zenvavan.service.ped.IEventCallback");
      onInputPwdFinished(data.createByteArray());
      return true;
    }

    private static class Proxy
      implements IEventCallback
    {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        this.mRemote = remote;
      }

      public android.os.IBinder asBinder()
      {
        return this.mRemote;
      }

      public String getInterfaceDescriptor()
      {
        return "cn.zenvavan.service.ped.IEventCallback";
      }

      public void onEvent(int event, int retCode)
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.zenvavan.service.ped.IEventCallback");
          data.writeInt(event);
          data.writeInt(retCode);
          // One-way transact returns without waiting for the receiver, which is why the reply
          // Parcel is null.
          this.mRemote.transact(TRANSACTION_onEvent, data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally
        {
          // Recycling in finally returns the Parcel to the pool even when transact throws.
          data.recycle();
        }
      }

      public void onInputPwdFinished(byte[] pinBlock)
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.zenvavan.service.ped.IEventCallback");
          data.writeByteArray(pinBlock);
          this.mRemote.transact(TRANSACTION_onInputPwdFinished, data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
}
