package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellatix.cft.channel.common.security.SDKUtil;
import com.wellatix.cft.channel.common.util.PropertyUtils;
import com.wellatix.cft.channel.general.bean.FindChildOrderBean;
import com.wellatix.cft.channel.general.bean.InvestmentBean;
import com.wellatix.cft.channel.general.bean.ProductInfoBean;
import com.wellatix.cft.channel.general.bean.QueryCashBean;
import com.wellatix.cft.channel.general.bean.ZqBean;
import com.wellatix.cft.channel.general.model.ChangeContinueStsInputModel;
import com.wellatix.cft.channel.general.model.ChangeContinueStsRtnModel;
import com.wellatix.cft.channel.general.model.CheckBankCodeInputModel;
import com.wellatix.cft.channel.general.model.CheckBankCodeReturnModel;
import com.wellatix.cft.channel.general.model.CheckInputModel;
import com.wellatix.cft.channel.general.model.CheckReturnModel;
import com.wellatix.cft.channel.general.model.FindChildOrderInputModel;
import com.wellatix.cft.channel.general.model.FindChildOrderReturnModel;
import com.wellatix.cft.channel.general.model.IdValidateInputModel;
import com.wellatix.cft.channel.general.model.IdValidateReturnModel;
import com.wellatix.cft.channel.general.model.InvestmentInputModel;
import com.wellatix.cft.channel.general.model.InvestmentReturnModel;
import com.wellatix.cft.channel.general.model.OrderingInputModel;
import com.wellatix.cft.channel.general.model.OrderingReturnModel;
import com.wellatix.cft.channel.general.model.ProductInfoInputModel;
import com.wellatix.cft.channel.general.model.ProductInfoReturnModel;
import com.wellatix.cft.channel.general.model.QueryCashInputModel;
import com.wellatix.cft.channel.general.model.QueryCashReturnModel;
import com.wellatix.cft.channel.general.model.RegisterInputModel;
import com.wellatix.cft.channel.general.model.RegisterReturnModel;
import com.wellatix.cft.channel.general.model.TransferContractInputModel;
import com.wellatix.cft.channel.general.model.TransferContractReturnModel;
import com.wellatix.cft.channel.general.model.ZqInputModel;
import com.wellatix.cft.channel.general.model.ZqReturnModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Stand-in for the partner's wealth-management service, which cannot be had here. It answers the
 * endpoints that WeilicaiQuery calls on the port and path of wlc_request_url, checks and signs with
 * SDKUtil, and computes every answer from the members and orders it keeps in memory. main also
 * starts an SFTP server (Apache MINA SSHD) for the clearing files, as the LL_SFTP_* settings name it.
 */
public class WeilicaiPeer implements HttpHandler {

	private static final String REFUSED = "9999";

	private final List<ProductInfoBean> products = JSON.parseArray(resource("stubs/products.json"), ProductInfoBean.class);
	private final JSONArray cardBins = JSON.parseArray(resource("stubs/cardbin.json"));
	// userId -> memberId
	private final Map<String, String> members = new LinkedHashMap<String, String>();
	// orderNo -> order
	private final Map<String, OrderingInputModel> orders = new LinkedHashMap<String, OrderingInputModel>();
	// userId -> 实名验证次数
	private final Map<String, Integer> validations = new HashMap<String, Integer>();

	/**
	 * args[0]: the folder the SFTP server serves, target/sftp by default.
	 */
	public static void main(String[] args) throws IOException {
		startHttp();
		Path root = Paths.get(args.length > 0 ? args[0] : "target/sftp");
		startSftp(root);
		System.out.println("partner stand-in at " + PropertyUtils.getProperty("wlc_request_url"));
		System.out.println("clearing files go in " + root.toAbsolutePath() + PropertyUtils.getProperty("LL_SFTP_DIRECTORY"));
	}

	/**
	 * Starts an SFTP server on LL_SFTP_HOST and LL_SFTP_PORT that serves root and accepts
	 * LL_SFTP_USERNAME with LL_SFTP_PASSWORD.
	 */
	public static SshServer startSftp(Path root) throws IOException {
		Files.createDirectories(root.resolve(PropertyUtils.getProperty("LL_SFTP_DIRECTORY").replaceFirst("^/", "")));
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost(PropertyUtils.getProperty("LL_SFTP_HOST"));
		server.setPort(Integer.parseInt(PropertyUtils.getProperty("LL_SFTP_PORT")));
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		server.setPasswordAuthenticator((username, password, session) -> PropertyUtils.getProperty("LL_SFTP_USERNAME").equals(username)
				&& PropertyUtils.getProperty("LL_SFTP_PASSWORD").equals(password));
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		server.setFileSystemFactory(new VirtualFileSystemFactory(root.toAbsolutePath()));
		server.start();
		return server;
	}

	/**
	 * Starts the service on the host, port and path of wlc_request_url.
	 */
	public static HttpServer startHttp() throws IOException {
		URL url = new URL(PropertyUtils.getProperty("wlc_request_url"));
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), new WeilicaiPeer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : read(exchange.getRequestBody()).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String data = form.get("data");
		if (!SDKUtil.verifySignature(data, form.get("sign"))) {
			send(exchange, 403, "sign error");
			return;
		}
		String path = exchange.getRequestURI().getPath();
		JSONObject reply = answer(path.substring(path.lastIndexOf('/') + 1), SDKUtil.decryptData(data));
		if (reply == null) {
			send(exchange, 404, "unknown endpoint " + path);
			return;
		}
		String encrypted = SDKUtil.encryptData(reply.toJSONString());
		JSONObject body = new JSONObject();
		body.put("data", encrypted);
		body.put("sign", SDKUtil.generateSignature(encrypted));
		send(exchange, 200, body.toJSONString());
	}

	private JSONObject answer(String endpoint, String json) throws IOException {
		switch (endpoint) {
		case "productInfo.html":
			ProductInfoReturnModel productInfo = new ProductInfoReturnModel(JSON.parseObject(json, ProductInfoInputModel.class));
			productInfo.setResponseData(JSON.toJSONString(products));
			return ok(productInfo);
		case "register.html":
			return register(JSON.parseObject(json, RegisterInputModel.class));
		case "ordering.html":
			return ordering(JSON.parseObject(json, OrderingInputModel.class));
		case "investment.html":
			return investment(JSON.parseObject(json, InvestmentInputModel.class));
		case "querycash.html":
			QueryCashInputModel queryCash = JSON.parseObject(json, QueryCashInputModel.class);
			QueryCashReturnModel cashReply = new QueryCashReturnModel(queryCash);
			cashReply.setResponseData(asArray(find(queryCash.getQuerytype(), queryCash.getMemberId(), queryCash.getOrderNo()), QueryCashBean.class));
			return ok(cashReply);
		case "zq.html":
			ZqInputModel zq = JSON.parseObject(json, ZqInputModel.class);
			ZqReturnModel zqReply = new ZqReturnModel(zq);
			zqReply.setResponseData(asArray(find(StringUtils.isBlank(zq.getOrderNo()) ? "1" : "2", zq.getMemberId(), zq.getOrderNo()), ZqBean.class));
			return ok(zqReply);
		case "check.html":
			return check(JSON.parseObject(json, CheckInputModel.class));
		case "idValidate.html":
			return idValidate(JSON.parseObject(json, IdValidateInputModel.class));
		case "changeContinueStatus.html":
			ChangeContinueStsInputModel change = JSON.parseObject(json, ChangeContinueStsInputModel.class);
			ChangeContinueStsRtnModel changeReply = new ChangeContinueStsRtnModel(change);
			OrderingInputModel changed = orders.get(change.getOrderNo());
			if (changed == null) {
				return refuse(changeReply, "订单不存在");
			}
			changed.setContinueStatus(change.getContinueStatus());
			return ok(changeReply);
		case "childOrder.html":
			FindChildOrderInputModel child = JSON.parseObject(json, FindChildOrderInputModel.class);
			FindChildOrderReturnModel childReply = new FindChildOrderReturnModel(child);
			OrderingInputModel order = orders.get(child.getOrderNo());
			if (order == null) {
				return refuse(childReply, "订单不存在");
			}
			childReply.setResponseData(asArray(Collections.singletonList(order), FindChildOrderBean.class));
			return ok(childReply);
		case "transferContract.html":
			return transferContract(JSON.parseObject(json, TransferContractInputModel.class));
		case "checkBankCode.html":
			return checkBankCode(JSON.parseObject(json, CheckBankCodeInputModel.class));
		default:
			return null;
		}
	}

	private JSONObject register(RegisterInputModel req) {
		RegisterReturnModel reply = new RegisterReturnModel(req);
		String memberId = members.get(req.getUserId());
		if (memberId == null) {
			memberId = String.format("M%06d", members.size() + 1);
			members.put(req.getUserId(), memberId);
		}
		reply.setMemberId(memberId);
		return ok(reply);
	}

	private JSONObject ordering(OrderingInputModel req) {
		OrderingReturnModel reply = new OrderingReturnModel(req);
		boolean knownProduct = false;
		for (ProductInfoBean product : products) {
			knownProduct |= product.getProductId().equals(req.getProductId());
		}
		if (!members.containsValue(req.getMemberId())) {
			return refuse(reply, "会员未注册");
		} else if (!knownProduct) {
			return refuse(reply, "产品不存在");
		} else if (orders.containsKey(req.getOrderNo())) {
			return refuse(reply, "订单号已存在");
		}
		if (StringUtils.isEmpty(req.getOrderTime())) {
			req.setOrderTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		}
		orders.put(req.getOrderNo(), req);
		return ok(reply);
	}

	private JSONObject investment(InvestmentInputModel req) {
		InvestmentReturnModel reply = new InvestmentReturnModel(req);
		reply.setMemberId(req.getMemberId());
		List<OrderingInputModel> found = new ArrayList<OrderingInputModel>();
		for (OrderingInputModel order : find(req.getQuerytype(), req.getMemberId(), req.getOrderNo())) {
			if (!"1".equals(req.getQuerytype()) || order.getOrderSts().equals(req.getOrderSts())) {
				found.add(order);
			}
		}
		reply.setResponseData(asArray(found, InvestmentBean.class));
		return ok(reply);
	}

	/**
	 * A header line, then one row per order placed from starttime to endtime (yyyyMMdd), in the
	 * charset that inputCharset names, gzipped and Base64-encoded.
	 */
	private JSONObject check(CheckInputModel req) throws IOException {
		CheckReturnModel reply = new CheckReturnModel(req);
		StringBuilder text = new StringBuilder("userId,memberId,orderNo,orderDate,amount,isEnable,status,exprieProcessMode,remark\r\n");
		for (OrderingInputModel order : orders.values()) {
			String day = order.getOrderTime().substring(0, 8);
			if (day.compareTo(req.getStarttime()) >= 0 && day.compareTo(req.getEndtime()) <= 0) {
				String userId = "";
				for (Map.Entry<String, String> member : members.entrySet()) {
					userId = member.getValue().equals(order.getMemberId()) ? member.getKey() : userId;
				}
				text.append(StringUtils.join(new String[] { userId, order.getMemberId(), order.getOrderNo(), day,
						order.getAmount(), "1", order.getOrderSts(), StringUtils.defaultString(order.getContinueStatus()), "" }, ','))
						.append("\r\n");
			}
		}
		String charset = "2".equals(req.getInputCharset()) ? "GBK" : "3".equals(req.getInputCharset()) ? "GB2312" : "UTF-8";
		reply.setResponseData(gzipBase64(text.toString().getBytes(charset)));
		return ok(reply);
	}

	/**
	 * isReal is "1" for an 18-character id whose last character is the ISO 7064 MOD 11-2 check
	 * character of the first 17 digits.
	 */
	private JSONObject idValidate(IdValidateInputModel req) {
		IdValidateReturnModel reply = new IdValidateReturnModel(req);
		Integer count = validations.get(req.getUserId());
		count = count == null ? 1 : count + 1;
		validations.put(req.getUserId(), count);
		boolean real = false;
		String idCard = req.getIdCard().toUpperCase();
		if (idCard.matches("\\d{17}[0-9X]")) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum = (sum + idCard.charAt(i) - '0') * 2 % 11;
			}
			real = "10X98765432".charAt(sum) == idCard.charAt(17);
		}
		reply.setVerifyNum(String.valueOf(count));
		reply.setIsReal(real ? "1" : "0");
		return ok(reply);
	}

	private JSONObject transferContract(TransferContractInputModel req) throws IOException {
		TransferContractReturnModel reply = new TransferContractReturnModel(req);
		reply.setOrderNo(req.getOrderNo());
		reply.setContractType(req.getContractType());
		OrderingInputModel order = orders.get(req.getOrderNo());
		if (order == null) {
			return refuse(reply, "订单不存在");
		}
		String contract = "合同类型:" + req.getContractType() + "\n订单号:" + order.getOrderNo() + "\n会员号:"
				+ order.getMemberId() + "\n产品:" + order.getProductId() + "\n金额:" + order.getAmount() + "\n";
		reply.setResponseData(gzipBase64(contract.getBytes(StandardCharsets.UTF_8)));
		return ok(reply);
	}

	/**
	 * The card number, sent as bankCode, is looked up by the longest matching BIN.
	 */
	private JSONObject checkBankCode(CheckBankCodeInputModel req) {
		CheckBankCodeReturnModel reply = new CheckBankCodeReturnModel(req);
		JSONObject match = null;
		for (int i = 0; i < cardBins.size(); i++) {
			JSONObject bin = cardBins.getJSONObject(i);
			if (req.getBankCode().startsWith(bin.getString("bin"))
					&& (match == null || bin.getString("bin").length() > match.getString("bin").length())) {
				match = bin;
			}
		}
		if (match == null) {
			return refuse(reply, "卡号无法识别");
		}
		reply.setBank_code(match.getString("bank_code"));
		reply.setBank_name(match.getString("bank_name"));
		return reply(reply, "000", "成功");
	}

	/**
	 * The orders of memberId with querytype "1", else the order numbered orderNo.
	 */
	private List<OrderingInputModel> find(String querytype, String memberId, String orderNo) {
		List<OrderingInputModel> found = new ArrayList<OrderingInputModel>();
		for (OrderingInputModel order : orders.values()) {
			if ("1".equals(querytype) ? order.getMemberId().equals(memberId) : order.getOrderNo().equals(orderNo)) {
				found.add(order);
			}
		}
		return found;
	}

	/**
	 * The orders as a JSON array of beanClass's fields.
	 */
	private static String asArray(List<OrderingInputModel> orders, Class<?> beanClass) {
		return JSON.toJSONString(JSON.parseArray(JSON.toJSONString(orders), beanClass));
	}

	private static JSONObject ok(Object model) {
		return reply(model, "0000", "成功");
	}

	private static JSONObject refuse(Object model, String message) {
		return reply(model, REFUSED, message);
	}

	private static JSONObject reply(Object model, String returnCode, String returnMessage) {
		JSONObject reply = (JSONObject) JSON.toJSON(model);
		reply.put("returnCode", returnCode);
		reply.put("returnMessage", returnMessage);
		return reply;
	}

	private static String gzipBase64(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
			gzip.write(data);
		}
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	private static String resource(String name) {
		return read(WeilicaiPeer.class.getClassLoader().getResourceAsStream(name));
	}

	private static String read(InputStream in) {
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
