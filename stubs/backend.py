#!/usr/bin/env python3
"""Stand-in for the app's backend, at SERVER_URL of comm/Constant.java: POST /<action> answers
{code, msg, records} from backend.json and what it keeps; GET /img/<id>.png a placeholder."""
import json, os, re
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import parse_qsl, urlparse

here = os.path.dirname(os.path.abspath(__file__))
src = os.path.join(here, "../src/main/")
URL = re.search(r'SERVER_URL = "(.+?)"', open(src + "java/com/jaltetix/caidai/comm/Constant.java").read())[1]
data = json.loads(open(os.path.join(here, "backend.json"), encoding="utf-8").read().replace("{url}", URL))
users, devices, opers = {}, [], []


def login(p):
    user = users.setdefault(p["mobile"], {"userid": len(users) + 1, "mobile": p["mobile"]})
    user["name"] = p.get("name", "")
    return [user]


def get_dai(p):
    found = [d for d in data["products"] if str(d["id"]) == p.get("id")]
    if not found:
        raise ValueError("产品不存在")
    return found


actions = {
    "getConfig": lambda p: [data["config"]],
    "setDevice": lambda p: devices.append(p) or [],
    "getVersion": lambda p: [data["version"]],
    "login": login,
    "getDaiList": lambda p: data["products"],
    "getDai": get_dai,
    "setOper": lambda p: opers.append(p) or [],
    "getOpers": lambda p: opers,
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        action = self.path.strip("/")
        p = dict(parse_qsl(self.rfile.read(int(self.headers["Content-Length"] or 0)).decode()))
        print("POST", action, p, flush=True)
        fn = actions.get(action)
        try:
            reply = {"code": 0, "msg": "ok", "records": fn(p)} if fn else {"code": 1, "msg": "未知请求"}
        except ValueError as e:
            reply = {"code": 1, "msg": str(e)}
        self.answer(json.dumps(reply, ensure_ascii=False).encode())

    def do_GET(self):
        if not re.fullmatch(r"/img/\d+\.png", self.path):
            return self.do_POST()
        print("GET", self.path, flush=True)
        self.answer(open(src + "res/drawable/ic_launcher.png", "rb").read())

    def log_message(self, *args):
        pass


ThreadingHTTPServer(("127.0.0.1", urlparse(URL).port), Handler).serve_forever()
