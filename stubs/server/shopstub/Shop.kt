/*
 * Part of the stand-in for the shop's servers (see ShopServer.kt): the catalogue and the state
 * kept in memory, with the rules the answers are computed from.
 */
package shopstub

import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class Session(val owner: String, val userId: String?, val guest: Boolean)

class User(val id: String, var email: String, var password: String, var firstName: String, var lastName: String,
           var phone: String?, var phoneValidated: Boolean = false, var gender: String? = null, var birthDate: String? = null) {
    /** The e-mail and SMS notification choices, by the names the app sends (magazaSMSNtf and the like); all off at first. */
    val notifications = HashMap<String, Boolean>()
}

class Entry(val entryNumber: Int, val code: String, var quantity: Int, var excluded: Boolean = false,
            val extras: Map<String, Any?> = emptyMap(), var alternative: Boolean = false)

class Cart(val id: String, var owner: String, val storeId: String) {
    val guid: String = UUID.randomUUID().toString()
    val entries = mutableListOf<Entry>()
    var nextEntry = 0
    val promoCodes = mutableListOf<String>()
    var deliveryMode: String? = null
    var pickUpStore: String? = null
    var timeSlot: String? = null
    var paymentCode: String? = null
    var giftCardAmount = 0.0
    var refundAmount = 0.0
    var rewardPoints = 0.0
    /** What the installment plan chosen at payment adds. */
    var installmentFee = 0.0
    var shippingAddressId: String? = null
    var billingAddressId: String? = null
    var orderNote: String? = null
    var deliveryPerson: Map<String, Any?>? = null
    var giftMessage: String? = null
    /** The placed order this cart's products are added to (legacy mergeOrder). */
    var mergeWith: String? = null
}

class Order(val code: String, val owner: String, val storeId: String, val lines: List<Map<String, Any?>>,
            val total: Double, val discount: Double, val paymentCode: String?, val date: String,
            val shippingAddress: Map<String, Any?>?, val timeSlot: String?, val deliveryMode: String?,
            /** The point of service its products are picked up at (the cart's pickUpStore; for "Pick up in store", the store's point the delivery step lists). */
            val pickUpStore: String? = null) {
    var status = "CREATED"
    var statusText = "Order received"
    /** The invoice a corporate customer sent back with a return or exchange, and its file name. */
    var invoice: ByteArray? = null
    var invoiceName: String? = null
}

class Shop(val catalogue: Map<String, Any?>) {
    private val ids = AtomicInteger(1000)
    fun nextId(prefix: String) = prefix + ids.incrementAndGet()

    val stores = list(catalogue["stores"])
    val products = list(catalogue["products"]).associateBy { it["id"].toString() }.toMutableMap()
    val users = HashMap<String, User>()
    val accessTokens = HashMap<String, Pair<Session, Long>>()
    val refreshTokens = HashMap<String, Session>()
    val carts = HashMap<String, Cart>()
    val addresses = HashMap<String, MutableList<Obj>>()
    val favourites = HashMap<String, MutableList<Obj>>()
    val orders = mutableListOf<Order>()
    val otps = HashMap<String, String>()
    /** Phones whose code was confirmed before their user signed up (the sign-up's verification). */
    val verifiedPhones = HashSet<String>()
    val resetTokens = HashMap<String, String>()
    /** The reset link last sent to each e-mail address (as printed in the log). */
    val resetLinks = HashMap<String, String>()
    val savedCards = HashMap<String, MutableList<Obj>>()
    /** The stores whose checkout offers Masterpass (none at first, or those -Dshopstub.masterpassStores=ID,... names). */
    val masterpassStores = HashSet<String>((System.getProperty("shopstub.masterpassStores") ?: "").split(',').filter { it.isNotBlank() })
    val giftCards = list(catalogue["giftCards"]).associate { it["number"].toString() to (it["balance"] as Double) }.toMutableMap()
    val refundBalances = HashMap<String, Double>()
    val notifyRequests = mutableListOf<Pair<String, String>>()
    /** The contact forms sent, each with the ticket it was given. */
    val contactForms = mutableListOf<Map<String, Any?>>()
    /** Lifetime of an access token, seconds; -Dshopstub.tokenTtl=N makes tokens expire sooner. */
    val tokenTtl = (System.getProperty("shopstub.tokenTtl") ?: "3600").toLong()
    /** The app versions the shop asks for: the lowest it still serves (-Dshopstub.minVersion=1.2.0) and the latest. */
    /** Card payments of a cart total from this amount on ask for an SMS code (-Dshopstub.cardOtpAbove). */
    var cardOtpAbove = (System.getProperty("shopstub.cardOtpAbove") ?: "1000").toDouble()
    var minVersion = System.getProperty("shopstub.minVersion") ?: (catalogue["versionControl"] as Map<String, Any?>)["minVersion"].toString()
    var latestVersion = (catalogue["versionControl"] as Map<String, Any?>)["latestVersion"].toString()
    /** Maintenance: every request is answered with the shop's maintenance status, 999 (-Dshopstub.maintenance=true). */
    var maintenance = System.getProperty("shopstub.maintenance") == "true"
    /** Paths answered with a server error, 500, as by a service that is down (-Dshopstub.failing=pdp/v4/productInfo,...). */
    val failing = HashSet<String>((System.getProperty("shopstub.failing") ?: "").split(',').filter { it.isNotBlank() })

    init {
        for (u in list(catalogue["users"])) {
            val user = User(nextId("U"), u["email"].toString(), u["password"].toString(), u["firstName"].toString(),
                u["lastName"].toString(), u["phone"]?.toString(), true)
            users[user.email.lowercase()] = user
            refundBalances[user.id] = (u["refundBalance"] as? Double) ?: 0.0
            // Cards the user saved with earlier card orders.
            for (c in list(u["savedCards"])) Legacy.saveCard(this, user.id, c)
        }
    }

    // ---- tokens ----

    fun sessionOf(auth: String?, device: String?): Session {
        if (auth.isNullOrBlank()) return Session("anon-" + (device ?: "device"), null, true)
        val (session, expires) = accessTokens[auth] ?: throw Fail(401, "Unknown token", "Unauthorized")
        if (System.currentTimeMillis() > expires) throw Fail(401, "Token expired", "Unauthorized")
        return session
    }

    fun issue(session: Session): Obj {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = session to (System.currentTimeMillis() + tokenTtl * 1000)
        refreshTokens[refresh] = session
        val user = session.userId?.let { id -> users.values.first { it.id == id } }
        val token = obj("access_token" to access, "refresh_token" to (if (session.guest) "" else refresh),
            "expires_in" to tokenTtl, "token_type" to "bearer")
        if (user != null) token.putAll(userInfo(user))
        return token
    }

    fun guestLogin(): Obj = issue(Session(nextId("guest-"), null, true))

    fun refresh(refreshToken: String?): Obj {
        val session = refreshTokens[refreshToken ?: ""] ?: throw Fail(401, "Refresh token is not valid", "Unauthorized")
        return issue(session)
    }

    fun login(email: String?, password: String?, from: Session?): Obj {
        val user = users[(email ?: "").lowercase()]
        if (user == null || user.password != password) throw Fail(388, "The e-mail address or password is wrong.", "Login failed")
        return loggedIn(user, from)
    }

    fun loggedIn(user: User, from: Session?): Obj {
        val session = Session(user.id, user.id, false)
        if (from != null && from.guest) mergeGuestCarts(from.owner, user.id)
        return issue(session)
    }

    fun register(body: Map<String, Any?>, from: Session?): Obj {
        val email = (body["email"] ?: body["eml"] ?: body["username"] ?: "").toString()
        val password = (body["password"] ?: body["pwd"] ?: "").toString()
        if (!email.contains('@')) throw Fail(388, "Please enter a valid e-mail address.")
        if (password.length < 6) throw Fail(388, "The password must have at least 6 characters.")
        if (users.containsKey(email.lowercase())) throw Fail(388, "This e-mail address is already registered.")
        val user = User(nextId("U"), email, password, (body["firstName"] ?: body["name"] ?: "").toString(),
            (body["lastName"] ?: body["surname"] ?: "").toString(), (body["phone"] ?: body["phoneNumber"])?.toString())
        user.phoneValidated = verifiedPhones.remove(user.phone ?: "")
        users[email.lowercase()] = user
        refundBalances[user.id] = 0.0
        return loggedIn(user, from)
    }

    fun sendOtp(phone: String?, event: String?): String {
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        otps[phone ?: ""] = code
        ShopServer.log("ONE-TIME CODE for ${phone ?: "?"} (${event ?: "login"}): $code")
        return code
    }

    fun checkOtp(phone: String?, code: String?): Boolean {
        val ok = code != null && otps[phone ?: ""] == code
        if (ok) otps.remove(phone ?: "")
        return ok
    }

    fun loginWithPhone(phone: String?, code: String?, from: Session?): Obj {
        if (!checkOtp(phone, code)) throw Fail(388, "The code is wrong or has expired.", "Verification failed")
        val user = users.values.firstOrNull { it.phone == phone }
            ?: User(nextId("U"), "$phone@phone.shop.example", UUID.randomUUID().toString(), "", "", phone, true)
                .also { users[it.email.lowercase()] = it; refundBalances[it.id] = 0.0 }
        user.phoneValidated = true
        return loggedIn(user, from)
    }

    fun user(session: Session): User = session.userId?.let { id -> users.values.firstOrNull { it.id == id } }
        ?: throw Fail(403, "Please log in first.", "Log in")

    fun userInfo(user: User) = obj("userId" to user.id, "persId" to "p-" + user.id, "dob" to user.birthDate,
        "ph" to user.phone, "eml" to user.email, "gndr" to user.gender, "fn" to user.firstName, "ln" to user.lastName,
        "nwslttrsub" to false, "magazaSMSNtf" to (user.notifications["magazaSMSNtf"] ?: false),
        "magazaEmailNtf" to (user.notifications["magazaEmailNtf"] ?: false), "marketSMSNtf" to (user.notifications["marketSMSNtf"] ?: false),
        "marketEmailNtf" to (user.notifications["marketEmailNtf"] ?: false), "isPhoneValidated" to user.phoneValidated)

    /** Keeps the notification choices that a profile update carries. */
    fun saveNotifications(user: User, r: Req) =
        NOTIFICATIONS.forEach { name -> r.b(name)?.let { user.notifications[name] = it } }

    // ---- catalogue ----

    fun store(id: String): Map<String, Any?> = stores.firstOrNull { it["id"] == id } ?: stores.first()

    fun product(code: String?): Map<String, Any?> {
        val c = code ?: ""
        return products[c] ?: products.values.firstOrNull { p -> variants(p).any { it["code"] == c } }
            ?: throw Fail(388, "The product $c was not found.", "Product not found")
    }

    fun variants(p: Map<String, Any?>): List<Map<String, Any?>> = list(p["variants"])

    /** The variant for a code, or the product's first variant; products without variants are their own. */
    fun variant(p: Map<String, Any?>, code: String?): Map<String, Any?> =
        variants(p).firstOrNull { it["code"] == code } ?: variants(p).firstOrNull() ?: p

    fun inStore(p: Map<String, Any?>, storeId: String) = strings(p["stores"]).let { it.isEmpty() || storeId in it }

    fun productsIn(storeId: String) = products.values.filter { inStore(it, storeId) }

    fun stock(p: Map<String, Any?>, code: String?): Int = ((variant(p, code)["stock"] ?: p["stock"]) as? Double)?.toInt() ?: 0

    fun unitPrice(p: Map<String, Any?>, code: String?): Double = (variant(p, code)["price"] ?: p["price"]) as Double

    fun categories() = list(catalogue["categories"])

    /** The category id and every id below it. */
    fun categoryTree(id: String): Set<String> {
        fun walk(c: Map<String, Any?>): List<Map<String, Any?>> = listOf(c) + list(c["children"]).flatMap { walk(it) }
        val all = categories().flatMap { walk(it) }
        val root = all.firstOrNull { it["id"] == id } ?: return setOf(id)
        return walk(root).map { it["id"].toString() }.toSet()
    }

    fun search(term: String?, storeId: String): List<Map<String, Any?>> {
        val words = (term ?: "").lowercase(Locale.ROOT).split(' ').filter { it.isNotBlank() }
        return productsIn(storeId).filter { p ->
            val text = "${p["name"]} ${p["brand"]} ${p["category"]} ${p["description"]}".lowercase(Locale.ROOT)
            words.all { text.contains(it) }
        }
    }

    // ---- carts ----

    fun cartFor(owner: String, storeId: String): Cart =
        carts.values.firstOrNull { it.owner == owner && it.storeId == storeId }
            ?: Cart(nextId("C"), owner, storeId).also { carts[it.id] = it }

    fun cart(session: Session, cartId: String?, storeId: String): Cart {
        val cart = carts[cartId ?: ""]
        if (cart != null && cart.owner == session.owner) return cart
        return cartFor(session.owner, storeId)
    }

    fun addItem(cart: Cart, code: String, qty: Int, entryNumber: Int?, extras: Map<String, Any?>) {
        val p = product(code)
        if (!inStore(p, cart.storeId)) throw Fail(388, "${p["name"]} is not sold in this store.", "Not available")
        val existing = cart.entries.firstOrNull { it.entryNumber == entryNumber }
            ?: cart.entries.firstOrNull { entryNumber == null && it.code == code && it.extras == extras }
        val wanted = if (existing != null && entryNumber != null) qty else (existing?.quantity ?: 0) + qty
        if (wanted <= 0) { existing?.let { cart.entries.remove(it) }; return }
        val stock = stock(p, code)
        if (wanted > stock) throw Fail(388, if (stock == 0) "${p["name"]} is out of stock." else "Only $stock of ${p["name"]} in stock.", "Not enough stock")
        if (existing != null) existing.quantity = wanted
        else cart.entries += Entry(cart.nextEntry++, code, wanted, false, extras)
    }

    fun mergeGuestCarts(from: String, to: String) {
        for (guest in carts.values.filter { it.owner == from }.toList()) {
            val target = carts.values.firstOrNull { it.owner == to && it.storeId == guest.storeId }
            if (target == null) { guest.owner = to; continue }
            mergeInto(guest, target)
        }
    }

    fun mergeInto(from: Cart, to: Cart) {
        for (e in from.entries) runCatching { addItem(to, e.code, e.quantity, null, e.extras) }
        from.entries.clear()
        carts.remove(from.id)
    }

    fun lineTotal(e: Entry): Double {
        val p = product(e.code)
        val extra = if (e.extras["embroideryString"] != null) embroideryPrice(p, e.extras["embroideryString"].toString()) else 0.0
        return (unitPrice(p, e.code) + extra) * e.quantity
    }

    fun subtotal(cart: Cart) = cart.entries.filter { !it.excluded }.sumOf { lineTotal(it) }

    fun promo(code: String): Map<String, Any?>? = list(catalogue["promoCodes"]).firstOrNull { it["code"].toString().equals(code, true) }

    fun discount(cart: Cart): Double {
        val sub = subtotal(cart)
        return cart.promoCodes.sumOf { c ->
            val p = promo(c) ?: return@sumOf 0.0
            ((p["percent"] as? Double)?.let { sub * it / 100 } ?: 0.0) + ((p["amount"] as? Double) ?: 0.0)
        }.coerceAtMost(sub)
    }

    fun shippingFee(cart: Cart): Double {
        val s = store(cart.storeId)
        val free = (s["freeShippingFrom"] as? Double) ?: 0.0
        return if (cart.deliveryMode == "pickup" || subtotal(cart) >= free) 0.0 else ((s["shippingFee"] as? Double) ?: 0.0)
    }

    fun total(cart: Cart) = (subtotal(cart) - discount(cart) + shippingFee(cart) - cart.giftCardAmount - cart.refundAmount - cart.rewardPoints).coerceAtLeast(0.0) + cart.installmentFee

    fun embroideryPrice(p: Map<String, Any?>, text: String): Double {
        val e = catalogue["embroidery"] as Map<String, Any?>
        val base = (e["baseCharCount"] as Double).toInt()
        return (e["basePrice"] as Double) + (text.length - base).coerceAtLeast(0) * (e["charPrice"] as Double)
    }

    // ---- orders ----

    fun placeOrder(cart: Cart, paymentCode: String?, pending: Boolean): Order {
        val lines = cart.entries.filter { !it.excluded }
        if (lines.isEmpty()) throw Fail(388, "Your cart is empty.", "Empty cart")
        for (e in lines) {
            val p = product(e.code)
            if (stock(p, e.code) < e.quantity) throw Fail(388, "Only ${stock(p, e.code)} of ${p["name"]} in stock.", "Not enough stock")
        }
        val address = addresses[cart.owner]?.firstOrNull { it["id"] == cart.shippingAddressId }
        val order = Order(nextId("O"), cart.owner, cart.storeId,
            lines.map { e -> obj("code" to e.code, "quantity" to e.quantity, "total" to lineTotal(e), "entryNumber" to e.entryNumber, "extras" to e.extras) },
            total(cart), discount(cart), paymentCode ?: cart.paymentCode, java.time.LocalDate.now().toString(),
            address, cart.timeSlot, cart.deliveryMode, cart.pickUpStore ?: list(catalogue["pointsOfService"])
                .firstOrNull { cart.deliveryMode == "pickup" && it["store"] == cart.storeId && it["pickup"] != false }?.get("code") as String?)
        order.status = if (pending) "PAYMENT_PENDING" else "CREATED"
        if (pending) order.statusText = "Awaiting payment"
        orders += order
        if (!pending) complete(order)
        cart.entries.removeAll(lines.toSet())
        cart.promoCodes.clear(); cart.giftCardAmount = 0.0; cart.refundAmount = 0.0; cart.rewardPoints = 0.0; cart.installmentFee = 0.0
        return order
    }

    /** Takes the stock once the order is paid. */
    fun complete(order: Order) {
        order.status = "CREATED"; order.statusText = "Order received"
        for (l in order.lines) {
            val p = product(l["code"].toString())
            val v = variant(p, l["code"].toString()) as MutableMap<String, Any?>
            val target = if (v.containsKey("stock")) v else p as MutableMap<String, Any?>
            target["stock"] = ((target["stock"] as? Double) ?: 0.0) - (l["quantity"] as Int)
        }
    }

    fun order(session: Session, code: String?): Order =
        orders.firstOrNull { it.code == code && it.owner == session.owner } ?: throw Fail(388, "The order $code was not found.")

    companion object {
        const val DEFAULT_STORE = "magaza-magaza-store"
        val NOTIFICATIONS = listOf("magazaSMSNtf", "magazaEmailNtf", "marketSMSNtf", "marketEmailNtf")
        fun list(v: Any?): List<Map<String, Any?>> = (v as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()
        fun strings(v: Any?): List<String> = (v as? List<*>)?.map { it.toString() } ?: emptyList()
    }
}
