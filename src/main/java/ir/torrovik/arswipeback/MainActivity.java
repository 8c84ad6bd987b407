/*
 * Empty AppCompatActivity subclass, kept out of the B4A library interface by BA.Hide.
 */
package ir.torrovik.arswipeback;

import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

@BA.Hide
public class MainActivity extends AppCompatActivity {

}
