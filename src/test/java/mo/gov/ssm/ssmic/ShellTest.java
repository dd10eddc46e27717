package mo.gov.ssm.ssmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import mo.gov.ssm.ssmic.api.NewsApi;
import mo.gov.ssm.ssmic.model.ContactRecord;

public class ShellTest extends AppTest {
    @Test
    public void newsApiReadsAPageFromTheService() throws Exception {
        List<Object> got = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        new NewsApi(device.app).getNews("0", (result, status) -> {
            got.add(result);
            got.add(status);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, got.get(1));
        List<ContactRecord> news = (List<ContactRecord>) got.get(0);
        assertEquals(10, news.size());
        assertEquals("Health notice 20", news.get(0).getFirstName());
    }
}
