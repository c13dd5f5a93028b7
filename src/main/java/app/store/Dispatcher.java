/*
 * Dispatcher is a single class with four untyped slots, a, b, c and d, and the constructors fill
 * them differently. Each method assumes one particular filling. With case 1 of the int
 * constructor, it queues asynchronous calls. Ready calls wait in b and running calls sit in c, and
 * promoteAndExecute moves calls from b to c under per-host and global limits. finished removes a
 * completed call and then promotes again. Other fillings serve an HMAC parameter builder,
 * registries of parsers and serializers keyed by type pairs, a bitmap pool capped at 120 entries,
 * a push-channel setter over installation stores, a task chain that runs callables one after
 * another, and an annotation store keyed by member signatures.
 */
package app.store;

import calls.AsyncCall;

import calls.RealCall;

import binary.ClassBinaryReader;
import binary.MemberSignature;

import hmac.HashType;

import hmac.HmacParameters;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.internal.c_2;
import com.google.crypto.tink.internal.d_2;
import com.google.crypto.tink.internal.k_2;
import com.google.crypto.tink.internal.l_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.internal.u_2;
import com.google.crypto.tink.internal.v_2;

import checks.Intrinsics;

import java.io.InterruptedIOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import collection.ArrayMap;

import collection.LongSparseArray;

import support.ThreadFactory;
import support.Util;

import pool.PoolEntry;

import app.ui.SortComparator;

import analytics.events.ProxyHandler;

import chain.ChainContinuation;

import options.Options;

import annotations.AnnotationWrapper;

import com.facebook.e_2;

public final class Dispatcher {
  /**
   * The slots are typed Object because their contents depend on the constructor used. Casting a
   * slot to a type other than the one its constructor stored throws ClassCastException where it is
   * used.
   */
  public Object a;
  public Object d;
  public Object b;
  public Object c;

  /**
   * For annotation loading, d and c both point at the same maps object. b is the signature that
   * flush and loadOrCreate key by, and a collects the stores that flush publishes.
   */
  public Dispatcher(u0_2 maps, MemberSignature signature) {
    this.d = maps;
    this.c = maps;
    this.b = signature;
    this.a = new ArrayList<InstallationStore>();
  }

  public static Dispatcher instance;

  /**
   * Leaves all slots null. For the HMAC builder path, the caller must assign a (key size), b (tag
   * size), c (hash type) and d (variant) before calling buildParameters.
   */
  public Dispatcher() {
  }

  /**
   * Copies each map into a new HashMap, so registering here does not change registryMaps. a holds
   * serializers, b parsers, c key serializers and d key parsers.
   */
  public Dispatcher(v_2 registryMaps) {
    this.a = new HashMap<>(registryMaps.a);
    this.b = new HashMap<>(registryMaps.b);
    this.c = new HashMap<>(registryMaps.c);
    this.d = new HashMap<>(registryMaps.d);
  }

  public Dispatcher(int n) {
    // each variant fills the four shared slots with its own containers
    switch (n) {
      // Call dispatching: b holds ready async calls, c running async calls and d running
      // synchronous calls. a stays null until promoteAndExecute creates the executor.
      case 1:
        this.b = new ArrayDeque<AsyncCall>();
        this.c = new ArrayDeque<AsyncCall>();
        this.d = new ArrayDeque<RealCall>();
        return;
      case 4:
        this.a = new HashMap<>();
        this.b = new HashMap<>();
        this.c = new HashMap<>();
        this.d = new HashMap<>();
        return;
      case 5:
        this.a = new ArrayMap<>();
        this.b = new SparseArray<>();
        this.c = new LongSparseArray();
        this.d = new ArrayMap<>();
        return;
      // Bitmap pool: d is only a lock object. b and c are priority queues sharing one comparator,
      // with initial capacity 120 to match the cap enforced by trimToSize.
      case 7: {
        this.d = new Object();
        SortComparator comparator = new SortComparator(17);
        this.c = new PriorityQueue<>(120, comparator);
        this.b = new PriorityQueue<>(120, comparator);
        this.a = new ArrayList<PoolEntry>();
        return;
      }
      // Any other n, including 0, 2, 3 and 6, creates only the store list and leaves b, c and d
      // null.
      default:
        this.a = new ArrayList<InstallationStore>();
        return;
    }
  }

  /**
   * Checks that all four values are set, then enforces a minimum key size of 16 and a minimum tag
   * size of 10. It then caps the tag size at the digest length of the hash type: SHA1 20, SHA224
   * 28, SHA256 32, SHA384 48, SHA512 64. For example, key 32 with tag 33 on SHA256 fails, while
   * tag 32 passes.
   */
  public final HmacParameters buildParameters() throws GeneralSecurityException {
    if (this.a == null) {
      throw new GeneralSecurityException("key size is not set");
    } else if (this.b == null) {
      throw new GeneralSecurityException("tag size is not set");
    } else if (this.c == null) {
      throw new GeneralSecurityException("hash type is not set");
    } else if (this.d == null) {
      throw new GeneralSecurityException("variant is not set");
    } else if ((Integer) this.a < 16) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", new Object[]{(Integer) this.a}));
    } else if ((Integer) this.b < 10) {
      throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", new Object[]{(Integer) this.b}));
    } else {
      if (this.c == HashType.SHA1) {
        if ((Integer) this.b > 20) {
          throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", new Object[]{(Integer) this.b}));
        }
      } else if (this.c == HashType.SHA224) {
        if ((Integer) this.b > 28) {
          throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", new Object[]{(Integer) this.b}));
        }
      } else if (this.c == HashType.SHA256) {
        if ((Integer) this.b > 32) {
          throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", new Object[]{(Integer) this.b}));
        }
      } else if (this.c == HashType.SHA384) {
        if ((Integer) this.b > 48) {
          throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", new Object[]{(Integer) this.b}));
        }
      } else {
        // Any hash type other than the five compared above is rejected here.
        if (this.c != HashType.SHA512) {
          throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
        }

        if ((Integer) this.b > 64) {
          throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", new Object[]{(Integer) this.b}));
        }
      }
      return new HmacParameters((Integer) this.a, (Integer) this.b, (HashType) this.d, (HashType) this.c);
    }
  }

  /**
   * Removes the call under the lock and throws AssertionError when the call is not in the given
   * deque, so finishing one call twice fails the second time. Promotion follows the removal so
   * that the freed slot goes to a waiting call.
   */
  public final void finished(ArrayDeque calls, Object call) {
    synchronized (this) {
      if (!calls.remove(call)) {
        throw new AssertionError("Call wasn't in-flight!");
      }
    }
    promoteAndExecute();
  }

  /**
   * Decrements the host counter before the removal, so the promotion that follows sees that host's
   * slot as free.
   */
  public final void finished(AsyncCall call) {
    Intrinsics.checkNotNullParameter(call, "call");
    call.callsPerHost.decrementAndGet();
    finished((ArrayDeque) this.c, call);
  }

  /**
   * Polls b first, then c, recycling each polled bitmap, until the combined size drops below 120
   * or the queue being drained is empty. For example, with 70 entries in b and 60 in c, eleven
   * entries leave b, reaching 119, and c is untouched.
   */
  public final void trimToSize() {
    synchronized(d) {
      while(((PriorityQueue)c).size() + ((PriorityQueue)b).size()>=120 && !((PriorityQueue)b).isEmpty()) {
        ((PoolEntry)((PriorityQueue)b).poll()).bitmap.recycle();
      }

      // This loop removes anything only if b ran empty while the total was still 120 or more.
      while(((PriorityQueue)c).size() + ((PriorityQueue)b).size()>=120 && !((PriorityQueue)c).isEmpty()) {
        ((PoolEntry)((PriorityQueue)c).poll()).bitmap.recycle();
      }
    }
  }

  /**
   * Under the lock, walks the ready calls in queue order. Eligible calls move to the running deque
   * and their host count is incremented. Submission to the executor happens afterwards, outside
   * the lock. For example, with 63 calls running, only the first eligible ready call is promoted.
   */
  public final void promoteAndExecute() {
    byte[] asserts = Util.bytes;
    List executableCalls = new ArrayList();
    synchronized (this) {
      Iterator iterator = ((ArrayDeque) this.b).iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "readyAsyncCalls.iterator()");

      while (iterator.hasNext()) {
        AsyncCall asyncCall = (AsyncCall) iterator.next();
        // Uses break rather than continue, because once 64 calls are running no later call can
        // qualify.
        if (((ArrayDeque) this.c).size() >= 64) {
          break;
        }

        // A call whose host already has 5 running stays in place in the ready queue for the next
        // promotion.
        if (asyncCall.callsPerHost.get() < 5) {
          iterator.remove();
          asyncCall.callsPerHost.incrementAndGet();
          executableCalls.add(asyncCall);

          ((ArrayDeque) this.c).add(asyncCall);
        }
      }

      synchronized (this) {
        ((ArrayDeque) this.c).size();
        ((ArrayDeque) this.d).size();
      }
    }

    int i3 = executableCalls.size();

    ThreadPoolExecutor executorService;
    for (int i4 = 0; i4 < i3; ++i4) {
      AsyncCall asyncCall = (AsyncCall) executableCalls.get(i4);
      synchronized (this) {
        // Creates the executor on first use: no core threads, an unbounded maximum, a 60-second
        // idle timeout, and a SynchronousQueue. With that queue, each task goes to an idle thread
        // or starts a new one.
        if (this.a == null) {
          TimeUnit timeUnit = TimeUnit.SECONDS;
          SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<Runnable>();
          String name = Util.clientName + " Dispatcher";
          Intrinsics.checkNotNullParameter(name, "name");
          ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, new ThreadFactory(name, false));

          this.a = threadPoolExecutor;
        }

        executorService = (ThreadPoolExecutor) this.a;
        Intrinsics.checkNotNull(executorService);
      }

      RealCall realCall = asyncCall.call;
      Dispatcher dispatcher = realCall.client.dispatcher;
      byte[] asserts1 = Util.bytes;
      try {
        try {
          executorService.execute(asyncCall);
          // On successful submission, the loop moves on without finishing the call, so it stays in
          // the running deque.
          continue;
        } catch (RejectedExecutionException e) {
          InterruptedIOException ioException = new InterruptedIOException("executor rejected");
          ioException.initCause(e);
          realCall.noMoreExchanges(ioException);
          asyncCall.responseCallback.onFailure(ioException);
        }
      } catch (Throwable e) {
        realCall.client.dispatcher.finished(asyncCall);
        throw e;
      }
      realCall.client.dispatcher.finished(asyncCall);
    }
  }

  /**
   * Keys parsers in b by a pair built from the parser's two fields. Re-registering a parser that
   * is equal in both directions does nothing, while a different parser under an existing key
   * throws.
   */
  public final void registerParser(c_2 parser) throws GeneralSecurityException {
    t_2 key = new t_2(parser.b, parser.a);
    HashMap parsers = (HashMap)this.b;
    if (!parsers.containsKey(key)) {
      parsers.put(key, parser);
    } else {
      c_2 existing = (c_2)parsers.get(key);
      if (!existing.equals(parser) || !parser.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
      }
    }

  }

  /**
   * Same rule as registerParser, applied to serializers in a.
   */
  public final void registerSerializer(d_2 serializer) throws GeneralSecurityException {
    u_2 key = new u_2(serializer.a, serializer.b);
    HashMap serializers = (HashMap)this.a;
    if (!serializers.containsKey(key)) {
      serializers.put(key, serializer);
    } else {
      d_2 existing = (d_2)serializers.get(key);
      if (!existing.equals(serializer) || !serializer.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
      }
    }

  }

  /**
   * Same rule as registerParser, applied to key parsers in d.
   */
  public final void registerKeyParser(k_2 parser) throws GeneralSecurityException {
    t_2 key = new t_2(parser.b, parser.a);
    HashMap parsers = (HashMap)this.d;
    if (!parsers.containsKey(key)) {
      parsers.put(key, parser);
    } else {
      k_2 existing = (k_2)parsers.get(key);
      if (!existing.equals(parser) || !parser.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
      }
    }

  }

  /**
   * Same rule as registerParser, applied to key serializers in c.
   */
  public final void registerKeySerializer(l_2 serializer) throws GeneralSecurityException {
    u_2 key = new u_2(serializer.a, serializer.b);
    HashMap serializers = (HashMap)this.c;
    if (!serializers.containsKey(key)) {
      serializers.put(key, serializer);
    } else {
      l_2 existing = (l_2)serializers.get(key);
      if (!existing.equals(serializer) || !serializer.equals(existing)) {
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
      }
    }

  }

  /**
   * Acts only when the new value differs from the stored pushChannel, including when none is
   * stored; pushChannel itself must not be null. It saves the value with apply. Then, if isEnabled
   * in d is true or absent, it reads every store in a into a fresh InstallationData.
   */
  public final void setPushChannel(String pushChannel) {
    if (!pushChannel.equals(((InstallationStore) this.b).prefs.getString("pushChannel", (String) null))) {
      ((InstallationStore) this.b).prefs.edit().putString("pushChannel", pushChannel).apply();
      boolean enabled = ((SharedPreferences) this.d).getBoolean("isEnabled", true);
      if (enabled) {
        // Tags and templates are created before the stores run, because the tag and template
        // stores add into these collections rather than replacing them.
        InstallationData data = new InstallationData();
        data.tags = new HashSet();
        data.templates = new HashMap();

        for(InstallationStore store : ((ArrayList<InstallationStore>) this.a)) {
          store.readInto(data);
        }

      }
    }
  }

  /**
   * Chains the callable onto the current tail task in b, on executor a, so callables run one after
   * another in call order. Holding the lock on c keeps concurrent callers from attaching to the
   * same tail. b is then replaced by a continuation of the new task, and the callable's own task
   * is returned.
   */
  public final Task runSerialized(Callable callable) {
    Task ret;
    synchronized(this.c) {
      ret = ((Task) this.b).continueWith((Executor) this.a, new ProxyHandler(callable, 1));
      ChainContinuation continuation = new ChainContinuation();
      this.b = ret.continueWith((Executor) this.a, continuation);
      return ret;
    }
  }

  /**
   * Like runSerialized, except the callable yields a task and continueWithTask makes ret complete
   * only when that inner task does. The next callable therefore waits for it.
   */
  public final Task runSerializedTask(Callable callable) {
    Task ret;
    synchronized(this.c) {
      ret = ((Task)this.b).continueWithTask((Executor)this.a, new ProxyHandler(callable, 1));
      ChainContinuation continuation = new ChainContinuation();
      this.b =  ret.continueWith((Executor)this.a, continuation);
      return ret;
    }
  }

  public final void addStore(InstallationStore store)
  {
    ((ArrayList) this.a).add(store);
  }

  /**
   * Stores the list under signature b only when it is non-empty. Because the list object itself is
   * stored, later addStore calls still appear under that key.
   */
  public final void flush()
  {
    Collection stores = (ArrayList) this.a;
    if(!stores.isEmpty()) {
      ((HashMap) ((u0_2) this.c).c).put(((MemberSignature) this.b), stores);
    }
  }

  /**
   * Appends "@" and the line number to signature b, so "sig" and 12 give "sig@12". It creates an
   * empty list for that key on first use, so repeated calls for one line share one list.
   */
  public e_2 loadOrCreate(int lineNumber, Options variables, AnnotationWrapper wrapper) {
    MemberSignature dataSignature = (MemberSignature) this.b;
    Intrinsics.checkParameterIsNotNull(dataSignature, "signature");
    String signature = dataSignature.signature;
    MemberSignature dataSignature1 = new MemberSignature(signature + "@" + lineNumber);
    u0_2 dataBase = (u0_2) this.d;
    List annotation = (List) ((HashMap) dataBase.c).get(dataSignature1);
    if (annotation == null) {
      annotation = new ArrayList<>();
      ((HashMap) dataBase.c).put(dataSignature1, annotation);
    }
    return ClassBinaryReader.loadAnnotation(((ClassBinaryReader) dataBase.b), variables, wrapper, annotation);
  }


}
