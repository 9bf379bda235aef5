/*
 * Serves several roles chosen by the constructor, keeping collaborators in untyped fields that
 * each method casts back. In one role it binds a service, blocks on a latch until the connection
 * arrives, reads a result through a BinderReader and always unbinds. In another it handles a
 * carrier response by hex-decoding and passing an encrypted payload to CryptoUtils.crypt, then
 * fills the CarrierFetcher's result and releases the latch. As a Gson ObjectConstructor it creates
 * instances without running constructors, using an allocator chosen once at construction.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import allocation.InputStreamAllocator;
import com.google.gson.internal.ObjectConstructor;
import allocation.StreamClassAllocator;
import allocation.UnsafeInstanceAllocator;
import allocation.UnsupportedAllocator;

import binding.BinderReader;
import binding.LatchConnection;
import com.google.gson.internal.ConstructorConstructor;

import carrier.CryptoUtils;
import carrier.ResponseCallback;

import handler.HandlerCallback;

import com.google.gson.internal.UnsafeAllocator;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class OaidConnector implements ResponseCallback, ObjectConstructor {
	public static OaidConnector instance;
	public final Object serviceIntent;
	public final Object callback;
	public Object context;
	public Object latch;

	public OaidConnector() {
		// A plain object here, used as the lock in release. The Handler posts to the main looper
		// with a callback bound to this instance.
		serviceIntent = new Object();
		callback = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
	}

	/**
	 * 构造函数
	 *
	 */
	public OaidConnector(Context context, Intent intent, BinderReader reader) {
		// Service-binding role: the latch has a count of one and is handed to the LatchConnection
		// in bindAndFetch.
		this.context = context;
		this.serviceIntent = intent;
		this.callback = reader;
		this.latch = new CountDownLatch(1);
	}

	/**
	 * 构造函数
	 *
	 */
	public OaidConnector(ConstructorConstructor factory, Class rawType, Type type) {
		// Gson role: the factory goes in latch, the raw class in callback and the type in context.
		// The chosen allocator is stored in serviceIntent for construct.
		this.latch = factory;
		this.callback = rawType;
		this.context = type;
		UnsafeAllocator instantiator = null;

		try {
			// The first try reads the static theUnsafe field and looks up its allocateInstance
			// method.
			Class unsafeClass = Class.forName("sun.misc.Unsafe");
			Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			Object unsafe = unsafeField.get(null);
			Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			instantiator = new UnsafeInstanceAllocator(allocateInstance, unsafe);
		} catch (Exception ignore) {
		}

		if (instantiator == null) {
			try {
				// Second try: the constructor id obtained for Object.class is kept and passed to
				// every later newInstance call.
				Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
				Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
				newInstance.setAccessible(true);
				instantiator = new StreamClassAllocator(constructorId, newInstance);
			} catch (Exception e) {
				try {
					// Third try, reached only when the second throws.
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					instantiator = new InputStreamAllocator(newInstance);
				} catch (Exception e1) {
					// When no mechanism is available, an allocator is still stored, so construct
					// reaches it.
					instantiator = new UnsupportedAllocator();
				}
			}
		}

		this.serviceIntent = instantiator;
	}

	/**
	 * 构造函数
	 *
	 */
	public OaidConnector(Object serviceIntent, Object callback, Object context, Object latch) {
		this.serviceIntent = serviceIntent;
		this.callback = callback;
		this.context = context;
		this.latch = latch;
	}

	/**
	 * Returns null if binding is refused, the wait fails or the read throws. Every path after a
	 * successful bind unbinds before returning.
	 */
	public Object bindAndFetch() {
		Object clientId = callback;
		Object countDown = latch;
		LatchConnection serviceConnection = null;
		Object result;

		try {
			serviceConnection = new LatchConnection((CountDownLatch) countDown, (BinderReader) clientId);
			if (!((Context) context).bindService((Intent) serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
				return null;
			}
			((CountDownLatch) countDown).await();
		} catch (Throwable e) {
			e.getMessage();
			// A binding made before the wait failed is released here.
			unbind(serviceConnection);
			return null;
		}

		try {
			// Reads through the service object the connection captured.
			result = ((BinderReader) clientId).read(serviceConnection.service);
		} catch (Throwable e) {
			try {
				e.getMessage();
			} finally {
				unbind(serviceConnection);
			}
			return null;
		}
		unbind(serviceConnection);
		return result;
	}

	public void unbind(LatchConnection serviceConnection) {
		// Safe with null, and any error from unbindService is swallowed, so repeated or failed
		// unbinds do not throw.
		if (serviceConnection != null) {
			try {
				((Context) context).unbindService(serviceConnection);
			} catch (Throwable e) {
				e.getMessage();
			}
		}
	}

	@Override
	public void onError() {
		((CarrierFetcher) serviceIntent).result.resultCode = "51128";
		((CountDownLatch) latch).countDown();
	}

	@Override
	public void onResponse(final String json) {
		String oaid = "";
		String returnCode = "";
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The numeric result is compared as text, and only "0" leads to decoding the data.
			returnCode = String.valueOf(jsonObject.getInt("result"));
			if ("0".equals(returnCode)) {
				String dataStr = jsonObject.getString("data");
				byte[] request1_key = CryptoUtils.key;
				String bytesValue = dataStr;
				// 长度不够则在前面补0
				if (bytesValue.length() % 2 != 0) {
					// One zero is prepended to an odd-length string; for example "abc" becomes
					// "0abc", which gives bytes 0x0a and 0xbc.
					bytesValue = "00".substring(0, "00".length() - bytesValue.length() % 2) + dataStr;
				}
				byte[] bytesResult = new byte[bytesValue.length() / 2];
				// 将字符串两两分组,拼成bytes
				for (int i = 0; i < bytesResult.length; i++) {
					// 每两位16进制数计算出他们表示的10进制数值(0-255)
					bytesResult[i] = (byte) Integer.parseInt(bytesValue.substring(2 * i, 2 * i + 2), 16);
				}
				// The decoded bytes and the string in callback go to CryptoUtils.crypt with false,
				// and the output is parsed as JSON holding accessCode. Any failure here stores the
				// failure code.
				String dataJson = CryptoUtils.crypt(false, bytesResult, (String) callback);
				JSONObject dataJO = new JSONObject(dataJson);
				returnCode = "01128";
				oaid = dataJO.getString("accessCode");
			}
		} catch (Exception e) {
			returnCode = "51128";
		}
		// The fields are written before countDown, so the released thread sees them.
		UidResult uid_result = ((CarrierFetcher) serviceIntent).result;
		uid_result.token = oaid;
		uid_result.resultCode = returnCode;
		uid_result.carrierType = "2";
		uid_result.channel = "2";
		uid_result.state = 0;
		uid_result.timestamp = System.currentTimeMillis();
		((CountDownLatch) latch).countDown();
	}

	public void release() {
		synchronized (serviceIntent) {
			// The type of what context holds in this role is not kept: anything held fails as a
			// cast, as nothing sets it.
			Void.class.cast(context);
		}
	}

	@Override
	public Object construct() {
		try {
			// Only valid for instances built by the three-argument Gson constructor. Any allocator
			// failure is rethrown unchecked, with the target type in the message.
			return ((UnsafeAllocator) serviceIntent).newInstance((Class) callback);
		} catch (Exception e) {
			throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) context + ". "
					+ "Registering an InstanceCreator with Gson for this type may fix this problem.", e);
		}
	}
}
