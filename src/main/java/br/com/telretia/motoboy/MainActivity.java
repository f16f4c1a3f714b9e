/*
 * Empty subclass, so all activity behavior comes from Capacitor's BridgeActivity.
 */
package br.com.telretia.motoboy;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
