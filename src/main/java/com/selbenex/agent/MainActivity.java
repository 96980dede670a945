package com.selbenex.agent;

import android.content.Context;
import android.os.Bundle;

import unnamed.AppContent;
import unnamed.ContentSetter;
import unnamed.ContextConfigurator;
import unnamed.HostActivity;
import unnamed.WindowSetup;

public final class MainActivity extends HostActivity {

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Window setup runs before the content is set.
      WindowSetup.apply(this);
      ContentSetter.set(this, AppContent.root);
   }

   @Override
   public final void attachBaseContext(Context base) {
      // Same context wrapping as the application, so activity resources follow the same
      // configuration.
      super.attachBaseContext(ContextConfigurator.wrap(base));
   }
}
