package customer

/** The customer-support module (registered with AppJoint): set up once the home screen starts. */
interface CustomerService {
    fun init()
}
