/*
 * Lists the six-byte hardware addresses of the machine's network interfaces as upper-case hex
 * pairs joined by hyphens, for example 00-1A-2B-3C-4D-5E. Interfaces are walked breadth-first from
 * a work queue that grows with each interface's sub-interfaces. Loopback ones are skipped, and
 * point-to-point ones are held in a second queue that is drained only after the first is empty.
 * The first call fills a static list that later calls copy from.
 */
package com.wellaza.license.client;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects the MAC addresses of the network interfaces.
 */
public final class HardwareAddresses {

	/**
	 * Shared by all calls and guarded by the class lock of the synchronized getter; null means
	 * nothing has been gathered yet.
	 */
	private static List addresses = null;

    /**
     * Gets the distinct MAC addresses of all non-loopback interfaces,
     * including sub-interfaces; point-to-point interfaces come last.
     * The result is cached after the first call.
     */
    public static final synchronized List getMacAddresses()
        throws SocketException {
      if (addresses != null) {
          // Hands back a new ArrayList, so callers can change their list without touching the
          // shared one.
          return new ArrayList<String>(addresses);
      }
      addresses = new ArrayList<String>();

      final LinkedList<NetworkInterface> interfaces =
          new LinkedList<NetworkInterface>();
      final LinkedList<NetworkInterface> pointtopoint =
          new LinkedList<NetworkInterface>();

      final Enumeration<NetworkInterface> list =
          NetworkInterface.getNetworkInterfaces();
      if (list == null) {
          return new ArrayList<String>();
      }
      interfaces.addAll(Collections.list(list));

      // Runs while either queue has work; point-to-point interfaces are popped only once the main
      // queue is empty.
      while (!interfaces.isEmpty() || !pointtopoint.isEmpty()) {

          NetworkInterface iface = null;

          if (!interfaces.isEmpty()) {
              iface = interfaces.pop();
              final Enumeration<NetworkInterface> list2 =
                  iface.getSubInterfaces();
              if (list2 != null) {
                  // Sub-interfaces go to the back of the queue, so they are checked after every
                  // interface already waiting.
                  interfaces.addAll(Collections.list(list2));
              }

              if (iface.isLoopback()) {
                  continue;
              }
              if (iface.isPointToPoint()) {
                  pointtopoint.add(iface);
                  continue;
              }
          } else {
              iface = pointtopoint.pop();
          }

          final byte[] mac = iface.getHardwareAddress();
          // Only six-byte addresses are kept; a null address or one of another length adds
          // nothing.
          if ((mac != null) && (mac.length == 6)) {
              final StringBuilder macAddr =
                  new StringBuilder();
              for (int index = 0; index < mac.length; ++index) {
                  // "%02X" pads each byte to two upper-case digits, and a negative byte such as
                  // (byte) 0xAB prints as AB rather than a sign-extended value.
                  macAddr.append(String.format("%02X", mac[index]));
                  if (index != mac.length - 1) {
                      macAddr.append("-");
                  }
              }
              final String macAddrStr = macAddr.toString();
              // An address seen on several interfaces is stored once, at the position where it was
              // first found.
              if (!addresses.contains(macAddrStr)) {
                  addresses.add(macAddrStr);
              }
          }
      }
      return new ArrayList<String>(addresses);
    }

}
