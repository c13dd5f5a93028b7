/*
 * Declares the calls a client makes on the remote measurement service. MeasurementServiceProxy
 * implements each one by writing its arguments into a Parcel in parameter order.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Calls that return data declare RemoteException; of the void calls only setDefaultEventParams does.
 */
public interface IMeasurementService extends IInterface
{
	void uploadEvent(EventParcel event, AppMetadata app);

	void resetDatabase(AppMetadata app);

	void setConditionalProperty(ConditionalProperty conditional, AppMetadata app);

	byte[] getEventBytes(EventParcel event, String appId) throws RemoteException;

	/**
	 * The proxy writes the three strings in this order, then the boolean as int 1 or 0, and
	 * rebuilds the UserAttribute list from the reply.
	 */
	List getUserProperties(String origin, String app, String appId, boolean empty) throws RemoteException;

	List getUserPropertiesForApp(String origin, String app, boolean appId, AppMetadata empty) throws RemoteException;

	void startSession(AppMetadata app);

	void setDefaultEventParams(Bundle b, AppMetadata app) throws RemoteException;

	void endSession(AppMetadata app);

	List getConditionalProperties(String origin, String appId, AppMetadata empty) throws RemoteException;

	void setUserProperty(UserAttribute attrs, AppMetadata app);

	void uploadPendingData(AppMetadata app);

	/**
	 * The proxy writes the long first, then the three strings in declaration order, and reads
	 * nothing back.
	 */
	void logTimedEvent(long done, String appId, String origin, String result);

	List getConditionalPropertiesFor(String app, String origin, String msg) throws RemoteException;

	String getAppInstanceId(AppMetadata app) throws RemoteException;
}
