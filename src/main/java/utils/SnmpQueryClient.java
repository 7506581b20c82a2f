package utils;

import android.util.Log;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * @describe 通过 SNMP 查询局域网内设备节点信息的工具类
 */
public class SnmpQueryClient {
    private static final String TAG = "SnmpQueryClient";

    //SNMP v1   不检测任何用户，只对地址进行检测
    public static final int SNMP_VERSION_1 = SnmpConstants.version1;
    //SNMP v2c  社区名标识   只对特定团体中的用户进行检测
    public static final int SNMP_VERSION_2C = SnmpConstants.version2c;
    //SNMP v3   多种安全机制标识         包含认证密码 和 加密方式  AES DES 和 MD5 SHA   对数据包进行加密解密
    public static final int SNMP_VERSION_3 = SnmpConstants.version3;

    private OctetString securityName = new OctetString();                   //安全性名称（用户名），
    private OctetString community = new OctetString("public");              //设置共用体的名字
    private OctetString authPassphrase;                                    //认证秘钥
    private OctetString privPassphrase;                                    //加密秘钥
    private OID authProtocol;                                              //认证协议
    private OID privProtocol;                                              //加密协议

    private Address targetAddress = null;                                   //目标地址
    private TransportMapping transport = null;                              //传输映射
    private Snmp snmp = null;                                               //SNMP 数据处理类  查询类型中的请求类型中的查询一般属于gets
    private Target target = null;                                           //目标节点对象
    private String myHost = null;                                           //目标地址字符串
    private int version = SNMP_VERSION_1;                                   //默认版本号


    /**
     * V1  和V2C 可使用此方法创建snmp 的实例
     *
     * @param host    传入目标设备的 IP 地址，端口固定为 161
     * @param version 传入要使用的版本
     */
    public SnmpQueryClient(String host, int version) {
        // Fields must be set before init, because createSnmpSession and createTarget read the
        // host, version and passphrases.
        this.version = version;
        this.myHost = getUdpHostName(host);
        init();
    }

    /**
     * snmpv3 构造函数, 构造时传入目标服务器地址、用户名、身份验证算法、鉴权密码、加密算法、加密密码
     * <p>
     * 算法可传入 SHA  MD5  DES  AES  AES128  AES192  AES256（区分大小写）
     */
    public SnmpQueryClient(String host, String securityName, String authProtocol, String authPassphrase, String privateProtocol, String privPassphrase) {

        // A null or empty privacy passphrase or protocol is left null, so a target built by this
        // constructor gets AUTH_NOPRIV in that case and AUTH_PRIV otherwise.
        this.version = SNMP_VERSION_3;
        this.myHost = getUdpHostName(host);
        this.authPassphrase = new OctetString(authPassphrase);
        this.securityName = new OctetString(securityName);
        this.privPassphrase = (privPassphrase == null || privPassphrase.isEmpty()) ? null : new OctetString(privPassphrase);
        // Both protocols go through the same name table, and an unrecognised name leaves that
        // protocol null.
        this.authProtocol = parseAlgorithmPattern(authProtocol);        //解析认证算法
        this.privProtocol = (privateProtocol == null || privateProtocol.isEmpty()) ? null : parseAlgorithmPattern(privateProtocol); //解析加密算法
        init();
    }

    /**
     * 执行相关方法   执行 sendSnmpQuery 方法 即可使用查询功能
     *
     * 进行snmp 的初始化，并且创建 目标节点对象，和实例snmp 实例数据查询对象，和地址对象，协议类型等预留参数信息。
     */
    private void init() {
        try {
            // createSnmpSession parses targetAddress, so it must run before setAddress. If it
            // throws, snmp stays null and every later query returns null.
            snmp = createSnmpSession();             //获取snmp实例
            target = createTarget();                //创建目标对象
            target.setAddress(targetAddress);       //在创建好的目标对象中中设置其地址
            // One send plus up to two retries, each waiting 1000 ms, means an unreachable host
            // blocks a query for roughly 3 s.
            target.setRetries(2);                   // 设置重试次数
            target.setTimeout(1000L);                 // 设置超时时间    Timeout for the request时间.
            target.setVersion(version);             //设置版本号
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "SNMP相关核心类初始化异常： " + e.getMessage());
        }
    }

    /**
     * 回收相关资源，关闭传输映射
     */
    public void destroy() {
        try {
            // After destroy, queries return null because snmp is cleared. init is not run again,
            // so a new instance is needed to query again.
            if (transport != null) {
                transport.close();
            }
            snmp = null;
            target = null;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "destroy: 注销失败： " + e.getMessage());
        }
    }


    //接口方法

    /**
     * 接口方法   根据名称获取对应节点的信息
     *
     * @param nodeName 传入的名称  例如：1.3.6.xxx格式的地址
     */
    public String sendSNMPQuery(String nodeName) {
        OID oid = createOID(nodeName);
        if (oid == null) {
            return null;
        }
        return sendSNMPQuery(oid);
    }

    /**
     * 接口方法   根据节点数值列表获取对应节点的信息
     *
     * @param nodePath 节点数值列表
     */
    public String sendSNMPQuery(int[] nodePath) {
        OID oid = createOID(nodePath);
        return sendSNMPQuery(oid);
    }


    /**
     * 内置的方法
     *
     * @param oid 节点路径
     * @return 返回节点对应的信息
     */
    private String sendSNMPQuery(OID oid) {
        // Returns one line per variable binding, each ending in "\n". Returns null on timeout, on
        // a missing session or on any exception.
        try {
            Log.i(TAG, "sendSNMPQuery: 开始查询节点 = " + oid.toString());
            ResponseEvent responseEvent = createPDUAndSendQuery(oid);
            if (responseEvent == null || responseEvent.getResponse() == null) {
                Log.i(TAG, "sendSNMPQuery: 查询节点 = " + oid.toString() + " 获取到的 结果信息为空 = response为null");
            } else {
                PDU response = responseEvent.getResponse();//获取响应PDU
                if (response != null) {
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < response.size(); i++) {
                        VariableBinding binding = response.get(i);
                        result.append(binding.toString()).append("\n");
                    }
                    Log.i(TAG, "sendSNMPQuery: 查询节点 = " + oid.toString() + " 获取到的 结果信息 = " + result.toString());
                    return result.toString();
                } else {
                    Log.i(TAG, "sendSNMPQuery: 查询节点 = " + oid.toString() + " 获取到的 结果信息为空 = responseEvent为null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "sendSNMPQuery: 查询节点 = " + oid.toString() + " 获取到的 结果信息异常 = " + e.getMessage());
        }
        return null;
    }

    /**
     * 创建对应的PDU，并同步请求返回节点的数值
     *
     * @param command OID的值
     * @return ResponseEvent 返回的结果
     * @throws IOException
     */
    private ResponseEvent createPDUAndSendQuery(OID command) throws IOException {
        // Both branches send synchronously and block the caller until a reply arrives or the last
        // timeout passes, so call this off the main thread.
        ResponseEvent responseEvent = null;
        if (snmp == null) {
            Log.e(TAG, "createPDUAndSendQuery: 无法创建PDU并发起节点查询: SNMP类 为null");
            return null;
        }

        // v1 and v2c use a plain PDU with a community target, while v3 needs a ScopedPDU for USM.
        if (version == SNMP_VERSION_1 || version == SNMP_VERSION_2C) {
            PDU pdu = new PDU();//创建请求PDU
            pdu.add(new VariableBinding(command));//添加OID
            pdu.setType(PDU.GET);//设置请求类型
            // 发送请求，并获取响应  sync  同步的方式发送请求  但是运行同步的方式是 发送一个请求，等待有响应后再 发送下一个新的请求
            responseEvent = snmp.send(pdu, target);
        } else {
            // 创建 ScopedPDU
            ScopedPDU pdu = new ScopedPDU();
            pdu.add(new VariableBinding(command));
            // 设置请求类型为 GET  0xA0
            pdu.setType((byte) PDU.GET);
            responseEvent = snmp.send(pdu, target);
            //发送PDU消息 到 target目标   获取回执
        }
        return responseEvent;
    }

    /**
     * 根据版本  创建相应的目标对象。
     *
     * @return Target 返回创建好的目标对象
     */
    private Target createTarget() {
        Target target = null;
        if (version == SNMP_VERSION_3) {
            target = new UserTarget<>();//创建目标对象（User配置）
            //SecurityLevel指定安全等级（noAuthNoPriv 无验证无加密; authNoPriv 鉴权无加密; authPriv 鉴权加密），
            //此级别需和服务端相一致，否则会出现鉴权失败;
            if (authPassphrase != null) {
                if (privPassphrase != null) {
                    ((UserTarget<?>) target).setSecurityLevel(SecurityLevel.AUTH_PRIV);
                } else {
                    ((UserTarget<?>) target).setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
                }
            } else {
                ((UserTarget<?>) target).setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
            }
            ((UserTarget<?>) target).setSecurityName(securityName);  //为目标指定名字;

        } else {
            // v1 and v2c authenticate only with the community string, which is "public" unless
            // changed.
            target = new CommunityTarget<>();//创建目标对象（Community）

            ((CommunityTarget<?>) target).setCommunity(community);
        }
        return target;
    }

    /**
     * 将String 类型的OID值 转换为 OID 对象
     *
     * @param oidValue oid   例如： 1.3.6.1.2.1.1.1.0
     * @return OID对象
     */
    private OID createOID(String oidValue) {
        String[] split = oidValue.split("\\.");

        // For example, "1.3.6.1.2.1.1.1.0" becomes [1,3,6,1,2,1,1,1,0]. On a bad part the error
        // is logged and null is returned, so "1.3.x.1" is not queried.
        int[] nodeList = {};

        try {
            if (split.length > 0) {
                nodeList = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    String nodeValue = split[i];
                    int node = Integer.parseInt(nodeValue);
                    nodeList[i] = node;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "createOID: 解析节点名称异常 = " + e.getMessage());
            return null;
        }

        return createOID(nodeList);
    }

    /**
     * 根据节点的数值列表 创建OID 对象
     *
     * @param nodeList 数值列表
     * @return OID对象
     */
    private OID createOID(int[] nodeList) {
        return new OID(nodeList);
    }

    /**
     * 根据目标地址类型创建传输映射，并创建 snmp 实例
     *
     * @return Snmp对象实例
     */
    private Snmp createSnmpSession() throws IOException {
        // The host string carries a transport prefix, which GenericAddress.parse uses to choose
        // the address type and therefore the transport mapping below.
        if (targetAddress == null) {
            targetAddress = GenericAddress.parse(myHost);
        }

        if (snmp == null) {
            if (transport == null) {
                if (targetAddress instanceof TcpAddress) {

                    transport = new DefaultTcpTransportMapping();//真实传输协议：TransportMapping 桥梁，可与缓存和流关联；
                } else {

                    //创建目标UDP 传输管理器
                    transport = new DefaultUdpTransportMapping();//创建Udp传送协议

                }
            }

            // listen starts receiving, and without it the synchronous send would never see a
            // reply.
            transport.listen();//开启传送协议监听
            snmp = new Snmp(transport);//创建snmp对象
            //通过USM机制增加安全机制，什么是USM，就是User_based Security Model
            if (version == SNMP_VERSION_3) {
                USM usm = snmp.getUSM();//得到USM对象
                if (usm == null) {
                    // The new USM is registered in the process-wide SecurityModels singleton.
                    USM uSM = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);//设置安全机制，SecurityProtocols.getInstance()可以取各种加密协议，如MD5、SHA1
                    SecurityModels.getInstance().addSecurityModel(uSM);
                }
                addUsmUser(snmp);

            }
        }
        return snmp;
    }

    /**
     * 将用户信息加入到USM 中
     *
     * @param snmp snmp 实例
     */
    private void addUsmUser(Snmp snmp) {
        // The user is stored under its security name, which must match the name createTarget sets
        // on the target.
        snmp.getUSM().addUser(securityName, new UsmUser(securityName, authProtocol, authPassphrase, privProtocol, privPassphrase));
    }


    /**
     * 解析传入的算法模式
     *
     * @param pattern 传入的算法模式
     * @return 返回实例的对象
     */
    private OID parseAlgorithmPattern(String pattern) {
        // Names are case-sensitive, and "AES" is an alias for AES128. Anything else logs an error
        // and returns null.
        switch (pattern) {
            case "AES":
            case "AES128":
                return PrivAES128.ID;
            case "AES192":
                return PrivAES192.ID;
            case "AES256":
                return PrivAES256.ID;
            case "DES":
                return PrivDES.ID;
            case "MD5":
                return AuthMD5.ID;
            case "SHA":
                return AuthSHA.ID;
            default:
                Log.e(TAG, "parseAlgorithmPattern: 传入的算法模式有误，无法解析 = " + pattern);
                return null;
        }
    }


    /**
     * @describe 内置方法  对Udp 格式的地址解析
     */
    private String getUdpHostName(String host) {
        return "udp:" + host + "/161";
    }
}
