/*
 * Client-side stub for the remote measurement service. Each method fills a Parcel from obtainData
 * with its arguments and sends it under a fixed transaction code through BaseProxy. Methods
 * returning nothing read no reply. The others read one array, string or typed list from the reply
 * Parcel and then recycle it. A Parcel carries no field names, so argument order and codes must
 * match what the service side reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.q_2;

import ipc.BaseProxy;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements IMeasurementService
{
	public MeasurementServiceProxy(final IBinder binder)
	{
		super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
	}

	@Override
	public final void uploadEvent(final EventParcel eventParcel, final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		// Arguments are written through q_2.c in the order the service reads them, so swapping
		// these two writes would shift both values on the receiving side.
		q_2.c(data, eventParcel);
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 1);
	}

	@Override
	public final void resetDatabase(final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 6);
	}

	@Override
	public final void setConditionalProperty(final ConditionalProperty conditionalProperty, final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, conditionalProperty);
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 12);
	}

	@Override
	public final byte[] getEventBytes(final EventParcel eventParcel, final String s)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		q_2.c(data, eventParcel);
		data.writeString(s);
		// The reply is read with createByteArray and recycled before returning, so the array is
		// the only thing kept from it.
		final Parcel reply = this.transactForReply(data, 9);
		final byte[] byteArray = reply.createByteArray();
		reply.recycle();
		return byteArray;
	}

	@Override
	public final List getUserProperties(final String s, final String s2, final String s3, final boolean b)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		data.writeString(s);
		data.writeString(s2);
		data.writeString(s3);
		final ClassLoader loader = q_2.a;
		// A boolean travels as int 1 or 0, written here after the three strings.
		data.writeInt((int) (b ? 1 : 0));
		final Parcel reply = this.transactForReply(data, 15);
		// Each element is rebuilt with UserAttribute.CREATOR. The reply is recycled once the list
		// exists, as in every reading method here.
		final ArrayList typedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
		reply.recycle();
		return typedArrayList;
	}

	@Override
	public final List getUserPropertiesForApp(final String s, final String s2, final boolean b, final AppMetadata appMetadata)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		data.writeString(s);
		data.writeString(s2);
		final ClassLoader loader = q_2.a;
		// Here the boolean comes before the metadata, unlike getUserProperties, where it is
		// written last.
		data.writeInt((int) (b ? 1 : 0));
		q_2.c(data, appMetadata);
		final Parcel reply = this.transactForReply(data, 14);
		final ArrayList typedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
		reply.recycle();
		return typedArrayList;
	}

	@Override
	public final void startSession(final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 4);
	}

	@Override
	public final void setDefaultEventParams(final Bundle bundle, final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		// The Bundle is written first, then the metadata, both through the same q_2.c writer.
		q_2.c(data, bundle);
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 19);
	}

	@Override
	public final void endSession(final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 20);
	}

	@Override
	public final List getConditionalProperties(final String s, final String s2, final AppMetadata appMetadata)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		data.writeString(s);
		data.writeString(s2);
		q_2.c(data, appMetadata);
		final Parcel reply = this.transactForReply(data, 16);
		// Conditional property lists are rebuilt with ConditionalProperty.CREATOR, the same way
		// getConditionalPropertiesFor does it.
		final ArrayList typedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
		reply.recycle();
		return typedArrayList;
	}

	@Override
	public final void setUserProperty(final UserAttribute userAttribute, final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, userAttribute);
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 2);
	}

	@Override
	public final void uploadPendingData(final AppMetadata appMetadata)
	{
		final Parcel data = this.obtainData();
		q_2.c(data, appMetadata);
		this.transactNoReply(data, 18);
	}

	@Override
	public final void logTimedEvent(final long n, final String s, final String s2, final String s3)
	{
		final Parcel data = this.obtainData();
		// The long is written before the three strings, so the service has to read it first.
		data.writeLong(n);
		data.writeString(s);
		data.writeString(s2);
		data.writeString(s3);
		this.transactNoReply(data, 10);
	}

	@Override
	public final List getConditionalPropertiesFor(final String s, final String s2, final String s3)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		data.writeString(s);
		data.writeString(s2);
		data.writeString(s3);
		final Parcel reply = this.transactForReply(data, 17);
		final ArrayList typedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
		reply.recycle();
		return typedArrayList;
	}

	@Override
	public final String getAppInstanceId(final AppMetadata appMetadata)
			throws RemoteException
	{
		final Parcel data = this.obtainData();
		q_2.c(data, appMetadata);
		final Parcel reply = this.transactForReply(data, 11);
		// The instance id is a single string in the reply, and readString yields null if the
		// service wrote null.
		final String string = reply.readString();
		reply.recycle();
		return string;
	}
}
