/*
 * A plain holder of public, mutable references: dependency factories and providers, Lazy wrappers,
 * two presenters, and single result handler, error reporter and login-interactor instances. All
 * fields stay null until something outside the class assigns them. Only getViewModel reads a
 * field, resolving lazy2 and casting the result to a ViewModel.
 */
package ui.screen;

import app.async.tasks.DependencyFactory;

import app.async.tasks.ServiceProviderFactory;

import result.ResultHandler;

import app.payment.simplepay.DependencyProvider;

import report.ErrorReporter;

import app.startup.LoginInteractorsProvider;

import androidx.lifecycle.ViewModel;

import app.presenter.ScreenPresenter;

import inject.Lazy;

public final class ScreenComponents {
   /**
    * The class declares twenty-two Lazy fields; lazy2 is the only one read within the class.
    */
   public Lazy lazy1;
   /**
    * The factory and provider fields are numbered per type: DependencyFactory runs to 26,
    * ServiceProviderFactory to 12, and DependencyProvider to 27, all interleaved in declaration
    * order.
    */
   public DependencyFactory dependencyFactory1;
   public ResultHandler resultHandler;
   public DependencyFactory dependencyFactory2;
   /**
    * presenter1 and presenter2 share the ScreenPresenter type, and nothing in this class
    * distinguishes their roles.
    */
   public ScreenPresenter presenter1;
   public DependencyFactory dependencyFactory3;
   public ServiceProviderFactory serviceProviderFactory1;
   public DependencyFactory dependencyFactory4;
   public DependencyFactory dependencyFactory5;
   public DependencyFactory dependencyFactory6;
   public ServiceProviderFactory serviceProviderFactory2;
   public DependencyFactory dependencyFactory7;
   public ServiceProviderFactory serviceProviderFactory3;
   public DependencyFactory dependencyFactory8;
   public ScreenPresenter presenter2;
   public DependencyFactory dependencyFactory9;
   public DependencyProvider dependencyProvider1;
   public DependencyFactory dependencyFactory10;
   public DependencyFactory dependencyFactory11;
   public DependencyFactory dependencyFactory12;
   public DependencyFactory dependencyFactory13;
   public DependencyFactory dependencyFactory14;
   public DependencyFactory dependencyFactory15;
   public DependencyProvider dependencyProvider2;
   public DependencyFactory dependencyFactory16;
   public DependencyFactory dependencyFactory17;
   public DependencyFactory dependencyFactory18;
   public Lazy lazy2;
   public DependencyFactory dependencyFactory19;
   public ServiceProviderFactory serviceProviderFactory4;
   public DependencyFactory dependencyFactory20;
   public DependencyProvider dependencyProvider3;
   public DependencyProvider dependencyProvider4;
   public DependencyProvider dependencyProvider5;
   public DependencyProvider dependencyProvider6;
   public DependencyProvider dependencyProvider7;
   public DependencyProvider dependencyProvider8;
   public DependencyProvider dependencyProvider9;
   public DependencyProvider dependencyProvider10;
   public ServiceProviderFactory serviceProviderFactory5;
   public Lazy lazy3;
   public DependencyFactory dependencyFactory21;
   public Lazy lazy4;
   public DependencyProvider dependencyProvider11;
   public Lazy lazy5;
   public DependencyProvider dependencyProvider12;
   public Lazy lazy6;
   public DependencyProvider dependencyProvider13;
   public Lazy lazy7;
   public DependencyProvider dependencyProvider14;
   public Lazy lazy8;
   public ServiceProviderFactory serviceProviderFactory6;
   public Lazy lazy9;
   public DependencyProvider dependencyProvider15;
   public Lazy lazy10;
   public DependencyProvider dependencyProvider16;
   public Lazy lazy11;
   public DependencyProvider dependencyProvider17;
   public Lazy lazy12;
   public DependencyProvider dependencyProvider18;
   public Lazy lazy13;
   public DependencyProvider dependencyProvider19;
   public Lazy lazy14;
   public DependencyProvider dependencyProvider20;
   public Lazy lazy15;
   public DependencyProvider dependencyProvider21;
   public Lazy lazy16;
   public DependencyProvider dependencyProvider22;
   public Lazy lazy17;
   public DependencyProvider dependencyProvider23;
   public LoginInteractorsProvider loginInteractorsProvider;
   public DependencyProvider dependencyProvider24;
   public DependencyFactory dependencyFactory22;
   public DependencyProvider dependencyProvider25;
   public ErrorReporter errorReporter;
   public DependencyProvider dependencyProvider26;
   public ServiceProviderFactory serviceProviderFactory7;
   public DependencyFactory dependencyFactory23;
   public ServiceProviderFactory serviceProviderFactory8;
   public DependencyFactory dependencyFactory24;
   public DependencyProvider dependencyProvider27;
   public ServiceProviderFactory serviceProviderFactory9;
   public Lazy lazy18;
   public ServiceProviderFactory serviceProviderFactory10;
   public Lazy lazy19;
   public DependencyFactory dependencyFactory25;
   public Lazy lazy20;
   public ServiceProviderFactory serviceProviderFactory11;
   public Lazy lazy21;
   public DependencyFactory dependencyFactory26;
   public Lazy lazy22;
   public ServiceProviderFactory serviceProviderFactory12;

   /**
    * lazy2 must be assigned first, or this throws NullPointerException. The cast throws
    * ClassCastException if the lazy yields something other than a ViewModel. Each call goes back
    * through the lazy instead of caching the result here.
    */
   public final ViewModel getViewModel() {
      return (ViewModel)this.lazy2.get();
   }
}
