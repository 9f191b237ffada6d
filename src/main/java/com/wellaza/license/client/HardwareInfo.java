/*
 * Reads the machine's network interface hardware addresses and formats them as text. Three methods
 * share one traversal: a queue seeded with the top-level interfaces grows with each popped
 * interface's sub-interfaces, loopback interfaces are skipped, point-to-point ones are held back
 * until everything else is done, and only 6-byte addresses count. getMacAddresses and
 * getInterfaceNames are synchronized, cache their lists in static fields on the first call and
 * hand out copies afterwards, while getBroadcastMacAddress enumerates afresh each time.
 * getMacAddressText builds a comma-separated string from getMacAddresses, which on Linux falls
 * back to reading /proc and /sys when enumeration finds nothing.
 */
package com.wellaza.license.client;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HardwareInfo
{
    private static List<String> macAddresses = null;
    private static List<String> interfaceNames = null;

    /**
     * Returns distinct addresses as uppercase hex pairs joined by dashes, e.g. bytes 0A 1B 2C 3D
     * 4E 5F give "0A-1B-2C-3D-4E-5F"; point-to-point addresses come after all others, and a
     * SocketException from any interface query propagates to the caller.
     */
    public static final synchronized List<String> getMacAddresses() throws SocketException
    {
        // Once the cache field is set, later calls copy it without touching the interfaces again.
        if (HardwareInfo.macAddresses != null)
        {
            return (List<String>) new ArrayList<String>(HardwareInfo.macAddresses);
        }
        // Assigned before enumeration, so even the early empty return below leaves an empty list
        // cached.
        HardwareInfo.macAddresses = new ArrayList<String>();
        LinkedList<NetworkInterface> processQueue = new LinkedList<NetworkInterface>();
        LinkedList<NetworkInterface> pointToPointInterfaces = new LinkedList<NetworkInterface>();
        NetworkInterface currentElement = null;
        final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        if (networkInterfaces == null)
        {
            return new ArrayList<String>();
        }
        processQueue.addAll(Collections.list(networkInterfaces));
        // Main queue first; the deferred point-to-point queue is drained only after it is empty.
        while (!processQueue.isEmpty() || !pointToPointInterfaces.isEmpty())
        {
            if (!processQueue.isEmpty())
            {
                currentElement = processQueue.pop();
                final Enumeration<NetworkInterface> subInterfaces = currentElement.getSubInterfaces();
                if (subInterfaces != null)
                {
                    processQueue.addAll(Collections.list(subInterfaces));
                }
                if (currentElement.isLoopback())
                {
                    continue;
                }
                if (currentElement.isPointToPoint())
                {
                    pointToPointInterfaces.add(currentElement);
                    continue;
                }
            }
            else
            {
                currentElement = pointToPointInterfaces.pop();
            }
            final byte[] address = currentElement.getHardwareAddress();
            // Interfaces without an address, or with one not 48 bits long, contribute nothing.
            if (address == null || address.length != 6)
            {
                continue;
            }
            final StringBuilder macAddress = new StringBuilder();
            for (int i = 0; i < address.length; ++i)
            {
                // %02X prints a byte as two uppercase hex digits, treating negative bytes as
                // unsigned, so (byte) 0xFF becomes "FF".
                macAddress.append(String.format("%02X", address[i]));
                if (i != address.length - 1)
                {
                    macAddress.append("-");
                }
            }
            final String result = macAddress.toString();
            // An address seen on more than one interface is listed once, at its first position.
            if (!HardwareInfo.macAddresses.contains(result))
            {
                HardwareInfo.macAddresses.add(result);
            }
        }
        // Used only when nothing was found and os.name equals "Linux" exactly; the fallback list
        // is returned but not stored in the cache.
        if (HardwareInfo.macAddresses.size() < 1 && System.getProperty("os.name").equals("Linux"))
        {
            // fall back to reading the addresses from /proc and /sys
            return (List<String>) new ArrayList<String>(readLinuxMacAddresses());
        }
        return (List<String>) new ArrayList<String>(HardwareInfo.macAddresses);
    }

    /**
     * Fills a flat list alternating display name and 12-digit hex address with no separators, e.g.
     * ["net0", "0A1B2C3D4E5F", ...]. An interface whose display name is null or already present is
     * skipped, so even indexes hold names and odd indexes their addresses.
     */
    public static final synchronized ArrayList<String> getInterfaceNames() throws SocketException
    {
        if (HardwareInfo.interfaceNames != null)
        {
            return new ArrayList<String>(HardwareInfo.interfaceNames);
        }
        HardwareInfo.interfaceNames = new ArrayList<String>();
        LinkedList<NetworkInterface> processQueue = new LinkedList<NetworkInterface>();
        LinkedList<NetworkInterface> pointToPointInterfaces = new LinkedList<NetworkInterface>();
        NetworkInterface currentElement = null;
        final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        if (networkInterfaces == null)
        {
            return new ArrayList<String>();
        }
        processQueue.addAll(Collections.list(networkInterfaces));
        while (!processQueue.isEmpty() || !pointToPointInterfaces.isEmpty())
        {
            if (!processQueue.isEmpty())
            {
                currentElement = processQueue.pop();
                final Enumeration<NetworkInterface> subInterfaces = currentElement.getSubInterfaces();
                if (subInterfaces != null)
                {
                    processQueue.addAll(Collections.list(subInterfaces));
                }
                if (currentElement.isLoopback())
                {
                    continue;
                }
                if (currentElement.isPointToPoint())
                {
                    pointToPointInterfaces.add(currentElement);
                    continue;
                }
            }
            else
            {
                currentElement = pointToPointInterfaces.pop();
            }
            final byte[] address = currentElement.getHardwareAddress();
            String result = null;
            String interfaceName = null;
            if (address == null || address.length != 6)
            {
                continue;
            }
            interfaceName = currentElement.getDisplayName();
            final StringBuilder macAddress = new StringBuilder();
            for (int i = 0; i < address.length; ++i)
            {
                macAddress.append(String.format("%02X", address[i]));
            }
            result = macAddress.toString();
            if (interfaceName == null || HardwareInfo.interfaceNames.contains(interfaceName))
            {
                continue;
            }
            HardwareInfo.interfaceNames.add(interfaceName);
            HardwareInfo.interfaceNames.add(result);
        }
        return new ArrayList<String>(HardwareInfo.interfaceNames);
    }

    /**
     * Linux fallback: takes device names from /proc/net/dev, then reads the first line of each
     * /sys/class/net/<name>/address. An IOException on either read is printed and that source
     * skipped, so failures shrink the result rather than throw.
     */
    private static ArrayList<String> readLinuxMacAddresses()
    {
        final ArrayList<String> macAddresses = new ArrayList<String>();
        final List<String> interfaces = new ArrayList<String>();
        // Skips leading spaces and captures, greedily, everything before the last colon on the
        // line; lines without a colon add no name.
        final Pattern deviceNamePattern = Pattern.compile("^ *(.*):");
        try (final FileReader fileReader = new FileReader("/proc/net/dev");
                final BufferedReader bufferedReader = new BufferedReader(fileReader))
        {
            String currentLine = null;
            while ((currentLine = bufferedReader.readLine()) != null)
            {
                final Matcher m = deviceNamePattern.matcher(currentLine);
                if (m.find())
                {
                    interfaces.add(m.group(1));
                }
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        for (final String name : interfaces)
        {
            try (final FileReader fileReader = new FileReader("/sys/class/net/" + name + "/address");
                    final BufferedReader bufferedReader = new BufferedReader(fileReader))
            {
                final String macAddress = bufferedReader.readLine();
                if (!macAddress.equals("00:00:00:00:00:00"))
                {
                    // Colons become dashes to match the separator used by getMacAddresses; letter
                    // case is kept as read.
                    macAddresses.add(macAddress.replace(':', '-'));
                }
            }
            catch (IOException ex2)
            {
                ex2.printStackTrace();
            }
        }
        return macAddresses;
    }

    /**
     * Returns the dash-formatted address of the first qualifying interface that has at least one
     * interface address with a broadcast address, or an empty string when none qualifies or
     * enumeration throws.
     */
    static String getBroadcastMacAddress()
    {
        LinkedList<NetworkInterface> processQueue = new LinkedList<NetworkInterface>();
        LinkedList<NetworkInterface> pointToPointInterfaces = new LinkedList<NetworkInterface>();
        NetworkInterface currentElement = null;
        try
        {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null)
            {
                return "";
            }
            processQueue.addAll(Collections.list(networkInterfaces));
            while (!processQueue.isEmpty() || !pointToPointInterfaces.isEmpty())
            {
                if (!processQueue.isEmpty())
                {
                    currentElement = processQueue.pop();
                    final Enumeration<NetworkInterface> subInterfaces = currentElement.getSubInterfaces();
                    if (subInterfaces != null)
                    {
                        processQueue.addAll(Collections.list(subInterfaces));
                    }
                    if (currentElement.isLoopback())
                    {
                        continue;
                    }
                    if (currentElement.isPointToPoint())
                    {
                        pointToPointInterfaces.add(currentElement);
                        continue;
                    }
                }
                else
                {
                    currentElement = pointToPointInterfaces.pop();
                }
                final byte[] address = currentElement.getHardwareAddress();
                if (address == null || address.length != 6)
                {
                    continue;
                }
                final List<InterfaceAddress> interfaceAddresses = currentElement.getInterfaceAddresses();
                if (interfaceAddresses.isEmpty())
                {
                    continue;
                }
                for (final InterfaceAddress interfaceAddress : interfaceAddresses)
                {
                    // IPv6 entries report no broadcast address, so only IPv4 addresses can select
                    // an interface.
                    if (interfaceAddress.getBroadcast() == null)
                    {
                        continue;
                    }
                    final StringBuilder macAddress = new StringBuilder();
                    for (int i = 0; i < address.length; ++i)
                    {
                        macAddress.append(String.format("%02X", address[i]));
                        if (i != address.length - 1)
                        {
                            macAddress.append("-");
                        }
                    }
                    // The first address with a broadcast ends the whole search.
                    return macAddress.toString();
                }
            }
        }
        catch (SocketException ex)
        {
            return "";
        }
        return "";
    }

    /**
     * Prefixes each address from getMacAddresses with "MAC-" and joins them with commas, e.g. two
     * addresses give "MAC-0A-1B-2C-3D-4E-5F,MAC-..."; the substring step drops the loop's trailing
     * comma, and a SocketException or no addresses yields an empty string.
     */
    public static String getMacAddressText()
    {
        String result = "";
        try
        {
            for (final String address : HardwareInfo.getMacAddresses())
            {
                result = result + String.format("MAC-%s,", address);
            }
            if (!result.isEmpty())
            {
                result = result.substring(0, result.length() - 1);
            }
        }
        catch (SocketException ex)
        {
            return "";
        }
        return result;
    }
}
