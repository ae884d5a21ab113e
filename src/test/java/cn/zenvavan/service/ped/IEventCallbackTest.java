/*
 * Tests the IEventCallback binding by sending calls through a Proxy over a plain Binder, which
 * forwards each transaction to an in-process Stub. The Stub's methods record what arrives in the
 * shared calls list. Each test then checks that list or the reply parcels: event pairs and PIN
 * blocks arrive intact, asInterface yields null, the Stub or a Proxy, and transactions with a
 * foreign token or an unknown code are refused.
 */
package cn.zenvavan.service.ped;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IEventCallbackTest
{
  /** The app's callback: keeps what the service reported. */
  private final List<Object> calls = new ArrayList<>();
  private final IEventCallback.Stub app = new IEventCallback.Stub()
  {
    public void onEvent(int event, int retCode)
    {
      // Both ints go into one string so one entry shows that both arrived in order; onEvent(7, -3)
      // stores "7,-3".
      calls.add(event + "," + retCode);
    }

    public void onInputPwdFinished(byte[] pinBlock)
    {
      calls.add(pinBlock);
    }
  };

  /**
   * Robolectric keeps every binder in one process: this binder has no local interface, so
   * asInterface gives a Proxy, and it passes each transaction on to the app's Stub as the
   * binder driver would.
   */
  private final IBinder link = new Binder()
  {
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      return app.transact(code, data, reply, flags);
    }
  };

  @Test
  public void eventReachesTheAppThroughTheProxy() throws Exception
  {
    IEventCallback.Stub.asInterface(link).onEvent(7, -3);
    assertEquals(List.of("7,-3"), calls);
  }

  @Test
  public void pinBlockReachesTheAppThroughTheProxy() throws Exception
  {
    IEventCallback service = IEventCallback.Stub.asInterface(link);
    byte[] pinBlock = {0x12, 0x34, (byte) 0xAB, 0x00, (byte) 0xFF};
    service.onInputPwdFinished(pinBlock);
    // A null array must come back as null rather than as an empty array, so the parcel has to
    // carry the null marker.
    service.onInputPwdFinished(null);
    assertEquals(2, calls.size());
    assertArrayEquals(pinBlock, (byte[]) calls.get(0));
    assertNull(calls.get(1));
  }

  @Test
  public void asInterfaceGivesNullTheStubOrAProxy()
  {
    assertNull(IEventCallback.Stub.asInterface(null));
    // A local Stub is returned as itself, so no Proxy or parcel is involved.
    assertSame(app, IEventCallback.Stub.asInterface(app));
    IEventCallback proxy = IEventCallback.Stub.asInterface(link);
    assertFalse(proxy instanceof IEventCallback.Stub);
    assertSame(link, proxy.asBinder());
  }

  @Test
  public void transactionsAreCheckedAgainstTheDescriptor() throws Exception
  {
    Parcel reply = Parcel.obtain();
    // INTERFACE_TRANSACTION is answered with the descriptor that incoming tokens must match.
    assertTrue(link.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
    assertEquals("cn.zenvavan.service.ped.IEventCallback", reply.readString());

    for (int code : new int[] {1, 2})
    {
      Parcel data = Parcel.obtain();
      // A foreign token fails the descriptor check before the app's method runs, so calls stays
      // empty. The refusal comes back as an exception written into the reply, not thrown from
      // transact.
      data.writeInterfaceToken("cn.zenvavan.service.ped.IOther");
      data.writeInt(1);
      data.writeInt(2);
      Parcel refusal = Parcel.obtain();
      assertTrue(link.transact(code, data, refusal, 0));
      assertThrows(SecurityException.class, refusal::readException);
    }
    assertTrue(calls.isEmpty());

    // Code 99 matches no method, so the transaction is reported as not handled.
    assertFalse(link.transact(99, Parcel.obtain(), Parcel.obtain(), 0));
  }
}
