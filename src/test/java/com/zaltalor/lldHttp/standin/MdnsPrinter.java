package com.zaltalor.lldHttp.standin;

import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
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
 * A printer advertised by mDNS (_printer._tcp, serial SN0001) on loopback, which the app's search
 * then takes for the phone's network; its model's capabilities are known. close() also stops the search.
 */
public final class MdnsPrinter implements AutoCloseable {

    public static final String MODEL = "Stand-in M6700DW Series";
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

    public MdnsPrinter(String name) throws IOException {
        DeviceInfo info = new DeviceInfo();
        info.setModel_series("e_model_series_2013");
        DeviceCapability capability = new DeviceCapability();
        capability.setDevice_info(info);
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(
                PrinterCapabilityQueryUtil.INSTANCE.processModelName(MODEL), capability);
        NetworkTopologyDiscovery.Factory.setClassDelegate(LoopbackTopology::new);
        jmdns = JmDNS.create(InetAddress.getLoopbackAddress(), "standin-printer");
        jmdns.registerService(ServiceInfo.create("_printer._tcp.local.", name, 515, 0, 0,
                Map.of("mdl", MODEL, "ty", MODEL, "sn", "SN0001")));
    }

    @Override
    public void close() throws IOException {
        BonjourUtils.getInstance().close();
        jmdns.close();
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().clear();
    }
}
