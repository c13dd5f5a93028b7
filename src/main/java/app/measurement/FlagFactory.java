/*
 * Supplies flag values by kind. Each shared FLAG_n instance holds a fixed kind, and get() switches
 * on it to read one static value holder. As a Supplier, an instance can be the source that
 * Flag.getValue calls, so a kind has to map to the value type the flag expects. Most kinds yield a
 * Boolean. Kinds 7, 20 and 23, and every kind without its own case, narrow a Long to a boxed
 * Integer, while kind 18 returns the Long unchanged.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.measurement.D2_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u2;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.gms.internal.measurement.x2_2;

import java.util.List;

public final class FlagFactory implements Supplier
{
	
	/**
	 * There are thirty shared instances, one for each kind from 0 to 29. Because kind is the only
	 * state, a new instance built with the same kind reads exactly the same source.
	 */
	public static final FlagFactory FLAG_0 = new FlagFactory(0);
	public static final FlagFactory FLAG_1 = new FlagFactory(1);
	public static final FlagFactory FLAG_2 = new FlagFactory(2);
	public static final FlagFactory FLAG_3 = new FlagFactory(3);
	public static final FlagFactory FLAG_4 = new FlagFactory(4);
	public static final FlagFactory FLAG_5 = new FlagFactory(5);
	public static final FlagFactory FLAG_6 = new FlagFactory(6);
	public static final FlagFactory FLAG_7 = new FlagFactory(7);
	public static final FlagFactory FLAG_8 = new FlagFactory(8);
	public static final FlagFactory FLAG_9 = new FlagFactory(9);
	public static final FlagFactory FLAG_10 = new FlagFactory(10);
	public static final FlagFactory FLAG_11 = new FlagFactory(11);
	public static final FlagFactory FLAG_12 = new FlagFactory(12);
	public static final FlagFactory FLAG_13 = new FlagFactory(13);
	public static final FlagFactory FLAG_14 = new FlagFactory(14);
	public static final FlagFactory FLAG_15 = new FlagFactory(15);
	public static final FlagFactory FLAG_16 = new FlagFactory(16);
	public static final FlagFactory FLAG_17 = new FlagFactory(17);
	public static final FlagFactory FLAG_18 = new FlagFactory(18);
	public static final FlagFactory FLAG_19 = new FlagFactory(19);
	public static final FlagFactory FLAG_20 = new FlagFactory(20);
	public static final FlagFactory FLAG_21 = new FlagFactory(21);
	public static final FlagFactory FLAG_22 = new FlagFactory(22);
	public static final FlagFactory FLAG_23 = new FlagFactory(23);
	public static final FlagFactory FLAG_24 = new FlagFactory(24);
	public static final FlagFactory FLAG_25 = new FlagFactory(25);
	public static final FlagFactory FLAG_26 = new FlagFactory(26);
	public static final FlagFactory FLAG_27 = new FlagFactory(27);
	public static final FlagFactory FLAG_28 = new FlagFactory(28);
	public static final FlagFactory FLAG_29 = new FlagFactory(29);

	/**
	 * Selects the branch in get(). It is fixed at construction, so an instance reads the same
	 * source on every call.
	 */
	public final int kind;

	public FlagFactory(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object get()
	{
		// Cases are not in numeric order, but each one does the same thing: it casts a provider's
		// zza() result and then reads one static field through b(). The getClass() call makes the
		// casts run. A provider of the wrong type fails with ClassCastException, and a null one
		// fails with NullPointerException, before any value is read. Flag.getValue catches only
		// IllegalStateException and SecurityException, so these two exceptions pass out of it.
		switch (this.kind)
		{
			// Kind 0 reads Q2_2.a through the O2_2 provider and returns it as a Boolean.
			case 0:
			{
				List flags = Constants.allFlags;
				((Q2_2) (R2_2) O2_2.b.zza()).getClass();
				return (Boolean) Q2_2.a.b();
			}
			// Kind 3 reads K2_2.a; no other kind uses this provider.
			case 3:
			{
				List flags = Constants.allFlags;
				((K2_2) (L2_2) I2.b.zza()).getClass();
				return (Boolean) K2_2.a.b();
			}
			// Kind 12 reads g2_2.a; no other kind uses this provider.
			case 12:
			{
				List flags = Constants.allFlags;
				((g2_2) (h2_2) e2_2.b.zza()).getClass();
				return (Boolean) g2_2.a.b();
			}
			// Kind 10 reads s2_2.a. Kind 9 runs the same cast chain and reads s2_2.b, so changing
			// the q2_2 provider affects both kinds.
			case 10:
			{
				List flags = Constants.allFlags;
				((s2_2) (t2_2) q2_2.b.zza()).getClass();
				return (Boolean) s2_2.a.b();
			}
			// Kind 11 reads i3_2.a. Kinds 13 and 14 use the same g3_2 provider and read fields b
			// and c.
			case 11:
			{
				List flags = Constants.allFlags;
				((i3_2) (j3_2) g3_2.b.zza()).getClass();
				return (Boolean) i3_2.a.b();
			}
			// Kind 15 reads m2_2.a as a Boolean. Kind 18 uses the same provider but returns m2_2.b
			// as a Long.
			case 15:
			{
				List flags = Constants.allFlags;
				((m2_2) (n2_2) k2_2.b.zza()).getClass();
				return (Boolean) m2_2.a.b();
			}
			// Kind 25 reads a2_2.c, while kinds 26 and 28 read a and b from the same Z1_2
			// provider. The field letters do not follow kind order.
			case 25:
			{
				List flags = Constants.allFlags;
				((a2_2) (b2_2) Z1_2.b.zza()).getClass();
				return (Boolean) a2_2.c.b();
			}
			// Kind 27 reads l2_2.a through the j2_2 provider.
			case 27:
			{
				List flags = Constants.allFlags;
				((l2_2) (i2_2) j2_2.b.zza()).getClass();
				return (Boolean) l2_2.a.b();
			}
			// Kind 2 reads V2_2.a through the T2_2 provider.
			case 2:
			{
				List flags = Constants.allFlags;
				((V2_2) (S2_2) T2_2.b.zza()).getClass();
				return (Boolean) V2_2.a.b();
			}
			// Kind 4 reads D2_2.a through the B2_2 provider.
			case 4:
			{
				List flags = Constants.allFlags;
				((D2_2) (A2_2) B2_2.b.zza()).getClass();
				return (Boolean) D2_2.a.b();
			}
			// Kind 1 reads G3.a through the E3_2 provider.
			case 1:
			{
				List flags = Constants.allFlags;
				((G3) (H3_2) E3_2.b.zza()).getClass();
				return (Boolean) G3.a.b();
			}
			// Kinds 5 and 6 share the r3_2 provider and read t3_2.a and t3_2.b.
			case 5:
			{
				List flags = Constants.allFlags;
				((t3_2) (q3_2) r3_2.b.zza()).getClass();
				return (Boolean) t3_2.a.b();
			}
			case 6:
			{
				List flags = Constants.allFlags;
				((t3_2) (q3_2) r3_2.b.zza()).getClass();
				return (Boolean) t3_2.b.b();
			}
			// Kind 7 reads r2_2.t as a Long and narrows it with an int cast, which keeps only the
			// low 32 bits. For example, 4294967297L becomes 1 and 2147483648L becomes -2147483648.
			// The result is boxed as an Integer, and a null in the holder fails on longValue().
			case 7:
			{
				List flags = Constants.allFlags;
				((r2_2) (o2_2) p2_2.b.zza()).getClass();
				return (int) ((Long) r2_2.t.b()).longValue();
			}
			// Kind 8 reads R3_2.a through the P3_2 provider.
			case 8:
			{
				List flags = Constants.allFlags;
				((R3_2) (O3_2) P3_2.b.zza()).getClass();
				return (Boolean) R3_2.a.b();
			}
			// Kind 9 reads the b field of the holder that kind 10 also reads.
			case 9:
			{
				List flags = Constants.allFlags;
				((s2_2) (t2_2) q2_2.b.zza()).getClass();
				return (Boolean) s2_2.b.b();
			}
			// Kind 16 reads M3_2.a through the K3_2 provider.
			case 16:
			{
				List flags = Constants.allFlags;
				((M3_2) (N3_2) K3_2.b.zza()).getClass();
				return (Boolean) M3_2.a.b();
			}
			// Kind 17 reads P2_2.a through the N2_2 provider.
			case 17:
			{
				List flags = Constants.allFlags;
				((P2_2) (M2_2) N2_2.b.zza()).getClass();
				return (Boolean) P2_2.a.b();
			}
			// This is the only branch that returns a Long unchanged. A flag fed by kind 18 must
			// expect a Long, not the Integer that kinds 7, 20 and 23 produce.
			case 18:
			{
				List flags = Constants.allFlags;
				((m2_2) (n2_2) k2_2.b.zza()).getClass();
				return (Long) m2_2.b.b();
			}
			// Kind 19 reads L3_2.a through the J3_2 provider.
			case 19:
			{
				List flags = Constants.allFlags;
				((L3_2) (I3_2) J3_2.b.zza()).getClass();
				return (Boolean) L3_2.a.b();
			}
			// Kind 20 narrows r2_2.x the same way kind 7 does, so a value above Integer.MAX_VALUE
			// wraps to a negative number.
			case 20:
			{
				List flags = Constants.allFlags;
				((r2_2) (o2_2) p2_2.b.zza()).getClass();
				return (int) ((Long) r2_2.x.b()).longValue();
			}
			// Kinds 21 to 24 share the v2_2 provider. Kinds 21, 22 and 24 read the Booleans b, a
			// and c, and kind 23 narrows the Long d.
			case 21:
			{
				List flags = Constants.allFlags;
				((x2_2) (u2) v2_2.b.zza()).getClass();
				return (Boolean) x2_2.b.b();
			}
			case 22:
			{
				List flags = Constants.allFlags;
				((x2_2) (u2) v2_2.b.zza()).getClass();
				return (Boolean) x2_2.a.b();
			}
			// Narrowing can wrap to a negative number. For example, 3000000000L cast to int yields
			// -1294967296.
			case 23:
			{
				List flags = Constants.allFlags;
				((x2_2) (u2) v2_2.b.zza()).getClass();
				return (int) ((Long) x2_2.d.b()).longValue();
			}
			case 24:
			{
				List flags = Constants.allFlags;
				((x2_2) (u2) v2_2.b.zza()).getClass();
				return (Boolean) x2_2.c.b();
			}
			// Kind 26 reads a2_2.a, the holder that kinds 25 and 28 also use.
			case 26:
			{
				List flags = Constants.allFlags;
				((a2_2) (b2_2) Z1_2.b.zza()).getClass();
				return (Boolean) a2_2.a.b();
			}
			// Kind 28 reads a2_2.b.
			case 28:
			{
				List flags = Constants.allFlags;
				((a2_2) (b2_2) Z1_2.b.zza()).getClass();
				return (Boolean) a2_2.b.b();
			}
			// Kinds 14 and 13 come after 28 in the switch, but case order does not change which
			// branch runs.
			case 14:
			{
				List flags = Constants.allFlags;
				((i3_2) (j3_2) g3_2.b.zza()).getClass();
				return (Boolean) i3_2.c.b();
			}
			case 13:
			{
				List flags = Constants.allFlags;
				((i3_2) (j3_2) g3_2.b.zza()).getClass();
				return (Boolean) i3_2.b.b();
			}
			// Reached for kind 29, the only kind from 0 to 29 without its own case, and for any
			// other value given to the constructor. Like kinds 7 and 20, it narrows r2_2.y to int.
			default:
			{
				List flags = Constants.allFlags;
				((r2_2) (o2_2) p2_2.b.zza()).getClass();
				return (int) ((Long) r2_2.y.b()).longValue();
			}
		}
	}
}
