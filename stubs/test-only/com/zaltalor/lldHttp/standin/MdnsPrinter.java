package com.zaltalor.lldHttp.standin;

import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.NetworkTopologyDiscovery;
import javax.jmdns.ServiceInfo;

import lld.BonjourUtils;

/**
 * A printer of the printer stand-in advertised by mDNS (_printer._tcp: its name, model, serial and its
 * model's product id, under its host name) on loopback, which the app's search then takes for the phone's
 * network. Several can be advertised at once. close() also stops the search and forgets the models'
 * capabilities the app fetched.
 */
public final class MdnsPrinter implements AutoCloseable {

    private final JmDNS jmdns;

    /** The phone's network, as the search sees it, is this machine's loopback. */
    private static final class LoopbackTopology implements NetworkTopologyDiscovery {
        @Override
        public InetAddress[] getInetAddresses() {
            return new InetAddress[]{InetAddress.getLoopbackAddress()};
        }

        @Override
        public boolean useInetAddress(NetworkInterface networkInterface, InetAddress interfaceAddress) {
            return true;
        }

        @Override
        public void lockInetAddress(InetAddress interfaceAddress) {
        }

        @Override
        public void unlockInetAddress(InetAddress interfaceAddress) {
        }
    }

    public MdnsPrinter(StandInPrinter printer) throws IOException {
        NetworkTopologyDiscovery.Factory.setClassDelegate(LoopbackTopology::new);
        jmdns = JmDNS.create(InetAddress.getByName(printer.ipv4), printer.hostName);
        jmdns.registerService(ServiceInfo.create("_printer._tcp.local.", printer.name, 515, 0, 0,
                Map.of("mdl", printer.model, "ty", printer.model, "sn", printer.serial, "pidpt", printer.pidpt())));
    }

    @Override
    public void close() throws IOException {
        BonjourUtils.getInstance().close();
        jmdns.close();
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().clear();
    }
}
