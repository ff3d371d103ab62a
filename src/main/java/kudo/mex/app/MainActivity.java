/*
 * Android activity that takes all its behavior unchanged from Flutter's FlutterActivity.
 */
package kudo.mex.app;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {

}
