package help

import app.checkout.state.Request
import com.velvevex.repository.model.dto.ContactFormDTO

/** The contact form that ContactFormInteractor 0 sends. */
class ContactFormRequest(val contactForm: ContactFormDTO) : Request
