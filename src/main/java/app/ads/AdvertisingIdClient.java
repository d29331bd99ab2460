/*
 * Fetches the device advertising id by binding to the Google Play Services advertising id service
 * and calling it over raw Binder transactions. getAdvertisingInfo checks the thread and the Play
 * Store package, binds with an AdvertisingServiceConnection, waits for its binder, and wraps the
 * binder in an AdvertisingIdServiceProxy for two calls. It unbinds whether the calls succeed or
 * fail. getAdvertisingId wraps that path and turns every failure, or a limited-tracking result,
 * into null.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from the Google Play Services advertising id service.
 */
public final class AdvertisingIdClient
{
	/**
	 * Retrieves advertising id from given context
	 * 
	 * @param context
	 *            Application context
	 * @return Advertising ID or null, if it can't be read or ad tracking is limited
	 */
	public static String getAdvertisingId(final Context context)
	{
		// Any exception ends here as null: a main-thread call, a missing package, a failed bind or
		// a timed-out binder.
		try
		{
			AdvertisingIdInfo info = getAdvertisingInfo(context);
			if (info == null || AdvertisingIdInfo.limitAdTrackingOf(info))
				return null;

			return AdvertisingIdInfo.advertisingIdOf(info);
		}
		catch (Exception e)
		{
			// ignore any error
			return null;
		}
	}

	/**
	 * Blocks for up to the connection's timeout while the service connects, and throws rather than
	 * returning null when a step fails.
	 */
	public static AdvertisingIdInfo getAdvertisingInfo(final Context context) throws Exception
	{
		// The binder is handed over by a service callback that runs on the main looper, so waiting
		// for it on the main thread would block its own delivery.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			throw new IllegalStateException("Google Play Services info can't be accessed from the main thread");
		}

		try
		{
			// getPackageInfo throws if the Play Store package is not installed, which stops the
			// call before any bind attempt.
			context.getPackageManager().getPackageInfo("com.android.vending", 0);
		}
		catch (Exception e)
		{
			throw e;
		}

		AdvertisingServiceConnection connection = new AdvertisingServiceConnection();
		Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
		intent.setPackage("com.google.android.gms");
		// The throw sits before the try, so unbindService runs only after bindService has returned
		// true.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE))
			throw new IOException("Google Play connection failed");

		try
		{
			// poll returns null if no binder arrives within timeoutMillis; the proxy calls then
			// fail on the null binder, and the exception propagates.
			IBinder binder = connection.awaitBinder();
			AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(binder);
			String advertisingId = proxy.getAdvertisingId();
			boolean limitAdTracking = proxy.isLimitAdTrackingEnabled();
			return new AdvertisingIdInfo(advertisingId, limitAdTracking);
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Runs on success and on failure, so the connection is not left bound after the query.
			context.unbindService(connection);
		}
	}

	/**
	 * Passes the binder from the connection callback to the waiting thread through a one-slot
	 * queue.
	 */
	public static final class AdvertisingServiceConnection implements ServiceConnection
	{
		/**
		 * Lets each connection wait for its binder only once; a second awaitBinder call throws.
		 */
		public boolean bound = false;
		public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
		public long timeoutMillis = 2000L;

		@Override
		public final void onServiceConnected(ComponentName name, IBinder service)
		{
			try
			{
				// put blocks if the single slot is already full, for example when a second binder
				// is delivered before the first is taken.
				this.binderQueue.put(service);
			}
			catch (InterruptedException e)
			{
				// ignore
			}
		}

		@Override
		public final void onServiceDisconnected(ComponentName name)
		{
			// do nothing
		}

		public final IBinder awaitBinder() throws InterruptedException
		{
			if (this.bound)
				throw new IllegalStateException();
			this.bound = true;
			return this.binderQueue.poll(this.timeoutMillis, TimeUnit.MILLISECONDS);
		}
	}

	public static final class AdvertisingIdServiceProxy implements IInterface
	{
		public final IBinder binder;

		public AdvertisingIdServiceProxy(IBinder binder)
		{
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder()
		{
			return this.binder;
		}

		public final String getAdvertisingId() throws RemoteException
		{
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try
			{
				data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				// readException rethrows any exception the service wrote into the reply before the
				// result is read.
				this.binder.transact(1, data, reply, 0);
				reply.readException();
				return reply.readString();
			}
			finally
			{
				reply.recycle();
				data.recycle();
			}
		}

		public final boolean isLimitAdTrackingEnabled() throws RemoteException
		{
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try
			{
				data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				data.writeInt(1);
				this.binder.transact(2, data, reply, 0);
				reply.readException();
				// A nonzero int in the reply means ad tracking is limited.
				return reply.readInt() != 0;
			}
			finally
			{
				reply.recycle();
				data.recycle();
			}
		}
	}

	/**
	 * Holds the id and the limit-tracking flag from one service query; both fields are final.
	 */
	public static final class AdvertisingIdInfo
	{
		public final String advertisingId;
		public final boolean limitAdTracking;

		public AdvertisingIdInfo(String advertisingId, boolean limitAdTracking)
		{
			this.advertisingId = advertisingId;
			this.limitAdTracking = limitAdTracking;
		}

		public static boolean limitAdTrackingOf(AdvertisingIdInfo info)
		{
			return info.limitAdTracking;
		}

		public static String advertisingIdOf(AdvertisingIdInfo info)
		{
			return info.advertisingId;
		}

		public final String getAdvertisingId()
		{
			return this.advertisingId;
		}

		public final boolean isLimitAdTracking()
		{
			return this.limitAdTracking;
		}
	}
}
